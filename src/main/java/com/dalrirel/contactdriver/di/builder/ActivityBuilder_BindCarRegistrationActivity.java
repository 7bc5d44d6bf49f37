/*
 * Wires injection for CarRegistrationActivity: a subcomponent that includes
 * CarRegistrationFragmentProvider, plus a map entry so the activity's injector can be found by its
 * class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCarRegistrationActivity.CarRegistrationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCarRegistrationActivity {
  private ActivityBuilder_BindCarRegistrationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CarRegistrationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CarRegistrationActivitySubcomponent.Builder builder);

  /**
   * Fragments bound in CarRegistrationFragmentProvider get their injectors from this subcomponent,
   * so they see the activity-level bindings as well as those of the parent component.
   */
  @Subcomponent(modules = CarRegistrationFragmentProvider.class)
  public interface CarRegistrationActivitySubcomponent extends AndroidInjector<CarRegistrationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CarRegistrationActivity> {}
  }
}
