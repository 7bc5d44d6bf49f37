/*
 * Wires the StolenCarsFragment injector into dagger.android: the subcomponent installs
 * StolenCarsFragmentModule, and its builder is bound into the map of fragment injector factories
 * under the key StolenCarsFragment.class.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StolenCarsFragmentProvider_ProvideFragmentFactory.StolenCarsFragmentSubcomponent.class)
public abstract class StolenCarsFragmentProvider_ProvideFragmentFactory {
  /**
   * The class holds only abstract binding declarations and is never instantiated.
   */
  private StolenCarsFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(StolenCarsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StolenCarsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = StolenCarsFragmentModule.class)
  public interface StolenCarsFragmentSubcomponent extends AndroidInjector<StolenCarsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StolenCarsFragment> {}
  }
}
