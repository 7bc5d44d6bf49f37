/*
 * Declares how StartupActivity gets injected: a subcomponent with StartupFragmentProvider, whose
 * builder is placed in the activity injector map under the StartupActivity key.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.contactdriver.ui.startup.StartupFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindStartupActivity.StartupActivitySubcomponent.class)
public abstract class ActivityBuilder_BindStartupActivity {
  private ActivityBuilder_BindStartupActivity() {}

  /**
   * Binding the abstract Builder as AndroidInjector.Factory works because AndroidInjector.Builder
   * implements that factory interface, calling seedInstance and then build.
   */
  @Binds
  @IntoMap
  @ActivityKey(StartupActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(StartupActivitySubcomponent.Builder builder);

  @Subcomponent(modules = StartupFragmentProvider.class)
  public interface StartupActivitySubcomponent extends AndroidInjector<StartupActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartupActivity> {}
  }
}
