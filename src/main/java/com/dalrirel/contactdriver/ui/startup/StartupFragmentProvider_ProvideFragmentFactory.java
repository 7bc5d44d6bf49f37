/*
 * Registers the splash fragment's injector by binding the StartupFragmentSubcomponent builder into
 * the map of fragment injector factories under StartupFragment's class. An injection request for
 * that fragment then finds this subcomponent, which installs StartupFragmentModule.
 */
package com.dalrirel.contactdriver.ui.startup;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = StartupFragmentProvider_ProvideFragmentFactory.StartupFragmentSubcomponent.class
)
public abstract class StartupFragmentProvider_ProvideFragmentFactory {
  /**
   * The class only carries bindings and is never instantiated.
   */
  private StartupFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(StartupFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StartupFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = StartupFragmentModule.class)
  public interface StartupFragmentSubcomponent extends AndroidInjector<StartupFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartupFragment> {}
  }
}
