/*
 * Dagger module that binds an injector factory for StolenCarsMapFragment into the fragment-keyed
 * injector map, so Dagger Android can look it up by the fragment's class. That factory is the
 * subcomponent builder declared below, and the subcomponent includes StolenCarsMapFragmentModule,
 * which supplies the view model.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StolenCarsMapFragmentProvider_ProvideFragmentFactory.StolenCarsMapFragmentSubcomponent.class)
public abstract class StolenCarsMapFragmentProvider_ProvideFragmentFactory {
  private StolenCarsMapFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(StolenCarsMapFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      StolenCarsMapFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = StolenCarsMapFragmentModule.class)
  public interface StolenCarsMapFragmentSubcomponent extends AndroidInjector<StolenCarsMapFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<StolenCarsMapFragment> {
    }
  }
}
