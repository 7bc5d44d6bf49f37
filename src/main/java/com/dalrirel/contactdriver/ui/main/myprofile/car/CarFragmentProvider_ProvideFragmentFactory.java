/*
 * Registers an injector factory for CarFragment in the map keyed by fragment class. A lookup for
 * CarFragment in that map reaches a subcomponent that installs CarFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CarFragmentProvider_ProvideFragmentFactory.CarFragmentSubcomponent.class
)
public abstract class CarFragmentProvider_ProvideFragmentFactory {
  private CarFragmentProvider_ProvideFragmentFactory() {
  }

  /**
   * The subcomponent's builder is the map value, so each injection builds a fresh subcomponent for
   * the fragment being injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(CarFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CarFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = CarFragmentModule.class
  )
  public interface CarFragmentSubcomponent extends AndroidInjector<CarFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CarFragment> {
    }
  }
}
