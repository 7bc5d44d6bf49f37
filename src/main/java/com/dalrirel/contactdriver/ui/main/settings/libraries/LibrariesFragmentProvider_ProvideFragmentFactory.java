/*
 * Registers the libraries fragment's subcomponent builder in the injector-factory map under the
 * LibrariesFragment class key. Fragment injection dispatched by class can then build a
 * subcomponent with LibrariesFragmentModule's bindings that injects the fragment.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LibrariesFragmentProvider_ProvideFragmentFactory.LibrariesFragmentSubcomponent.class)
public abstract class LibrariesFragmentProvider_ProvideFragmentFactory {
  /**
   * The class only carries declarations and cannot be instantiated.
   */
  private LibrariesFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(LibrariesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LibrariesFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = LibrariesFragmentModule.class)
  public interface LibrariesFragmentSubcomponent extends AndroidInjector<LibrariesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LibrariesFragment> {}

  }
}
