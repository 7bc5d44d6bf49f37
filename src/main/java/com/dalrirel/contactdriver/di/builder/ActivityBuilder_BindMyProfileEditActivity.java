/*
 * Sets up injection for MyProfileEditActivity, pairing a subcomponent that carries
 * MyProfileEditFragmentProvider with a map binding that exposes the subcomponent's builder as the
 * activity's injector factory.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyProfileEditActivity.MyProfileEditActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyProfileEditActivity {
  private ActivityBuilder_BindMyProfileEditActivity() {}

  /**
   * The entry is keyed by MyProfileEditActivity.class, so it is the one found when an activity of
   * that class asks to be injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(MyProfileEditActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyProfileEditActivitySubcomponent.Builder builder);

  @Subcomponent(modules = MyProfileEditFragmentProvider.class)
  public interface MyProfileEditActivitySubcomponent extends AndroidInjector<MyProfileEditActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyProfileEditActivity> {}
  }
}
