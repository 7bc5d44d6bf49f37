/*
 * Declares the subcomponent that injects MyProfileFragment with MyProfileFragmentModule's
 * bindings. Its builder goes into the fragment injector map under the key MyProfileFragment.class.
 * Injecting that fragment looks up and uses this builder.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyProfileFragmentProvider_ProvideFragmentFactory.MyProfileFragmentSubcomponent.class)
public abstract class MyProfileFragmentProvider_ProvideFragmentFactory {
  /**
   * The private constructor blocks instances; the class only holds injection declarations.
   */
  private MyProfileFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(MyProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyProfileFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = MyProfileFragmentModule.class)
  public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyProfileFragment> {}
  }
}
