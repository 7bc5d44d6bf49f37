/*
 * Registers a subcomponent for SettingsFragment and binds its builder into the map of Fragment
 * injector factories under SettingsFragment.class. dagger.android can then find that fragment's
 * injector by its class. The subcomponent installs SettingsFragmentModule, which supplies the view
 * model.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SettingsFragmentProvider_ProvideFragmentFactory.SettingsFragmentSubcomponent.class
)
public abstract class SettingsFragmentProvider_ProvideFragmentFactory {
  /**
   * The private constructor means this module is never instantiated; it carries only the abstract
   * binding and the nested subcomponent.
   */
  private SettingsFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = SettingsFragmentModule.class
  )
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
