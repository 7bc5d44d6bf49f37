/*
 * Registers LoginFragment's subcomponent builder in Dagger's fragment-injector map under the key
 * LoginFragment.class. Injecting a LoginFragment then goes through a LoginFragmentSubcomponent
 * whose graph includes LoginFragmentModule.
 */
package com.dalrirel.contactdriver.ui.login;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginFragmentProvider_ProvideFragmentFactory.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentProvider_ProvideFragmentFactory {
  /**
   * The private constructor keeps this abstract binding module from being instantiated.
   */
  private LoginFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = LoginFragmentModule.class
  )
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> { }
  }
}
