/*
 * Connects TutorialActivity to Dagger: its subcomponent includes TutorialFragmentProvider, and the
 * subcomponent builder is stored as the injector factory for TutorialActivity.class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTutorialActivity {
  private ActivityBuilder_BindTutorialActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(TutorialActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Builder builder);

  /**
   * A new instance of this subcomponent is built for each activity injected, so what it holds
   * belongs to that one TutorialActivity.
   */
  @Subcomponent(modules = TutorialFragmentProvider.class)
  public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TutorialActivity> {}
  }
}
