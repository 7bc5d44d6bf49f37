/*
 * Registers a subcomponent for the car registration fragment and binds its builder into the
 * fragment-keyed injector factory map. An injector lookup by CarRegistrationFragment.class
 * therefore reaches a subcomponent built with the view model module.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CarRegistrationFragmentProvider_ProvideFragmentFactory.CarRegistrationFragmentSubcomponent.class
)
public abstract class CarRegistrationFragmentProvider_ProvideFragmentFactory {
  /**
   * The class only carries annotations and abstract bindings, so it is never instantiated.
   */
  private CarRegistrationFragmentProvider_ProvideFragmentFactory() {}

  @Binds
  @IntoMap
  @FragmentKey(CarRegistrationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CarRegistrationFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = CarRegistrationFragmentModule.class
  )
  public interface CarRegistrationFragmentSubcomponent extends AndroidInjector<CarRegistrationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CarRegistrationFragment> {}
  }
}
