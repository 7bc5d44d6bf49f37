/*
 * Declares the Dagger subcomponent that injects CarDetailActivity and enters its builder into the
 * activity injector-factory map under the CarDetailActivity class key.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCarDetailActivity.CarDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCarDetailActivity {
  private ActivityBuilder_BindCarDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CarDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CarDetailActivitySubcomponent.Builder builder);

  @Subcomponent(modules = CarDetailFragmentProvider.class)
  public interface CarDetailActivitySubcomponent extends AndroidInjector<CarDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CarDetailActivity> {}
  }
}
