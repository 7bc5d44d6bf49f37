/*
 * Registers the fragment's injector with Dagger's Android injection: the subcomponent builder is
 * bound into the injector-factory map under the StolenCarsListFragment class key, and the
 * subcomponent installs StolenCarsListFragmentModule so the fragment's view model can be injected.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StolenCarsListFragmentProvider_ProvideFragmentFactory.StolenCarsListFragmentSubcomponent.class)
public abstract class StolenCarsListFragmentProvider_ProvideFragmentFactory {
  /**
   * Holds only bindings, so it is never instantiated.
   */
  private StolenCarsListFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(StolenCarsListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      StolenCarsListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = StolenCarsListFragmentModule.class)
  public interface StolenCarsListFragmentSubcomponent extends AndroidInjector<StolenCarsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StolenCarsListFragment> {}
  }
}
