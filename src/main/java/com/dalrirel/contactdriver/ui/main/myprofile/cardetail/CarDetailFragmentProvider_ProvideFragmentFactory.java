/*
 * Registers a subcomponent for CarDetailFragment that installs CarDetailFragmentModule. Its
 * builder is bound into the fragment injector map under the CarDetailFragment class key. An
 * injection request for that fragment can then find this builder and create the subcomponent that
 * injects it.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CarDetailFragmentProvider_ProvideFragmentFactory.CarDetailFragmentSubcomponent.class)
public abstract class CarDetailFragmentProvider_ProvideFragmentFactory {
  /**
   * Private constructor: only the abstract binding and the nested types are used.
   */
  private CarDetailFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(CarDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CarDetailFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = CarDetailFragmentModule.class)
  public interface CarDetailFragmentSubcomponent extends AndroidInjector<CarDetailFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<CarDetailFragment> {}
  }
}
