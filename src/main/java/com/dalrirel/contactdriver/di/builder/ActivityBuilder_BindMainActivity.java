/*
 * Dagger module that binds the Builder of MainActivity's subcomponent into the activity-injector
 * map under MainActivity.class. The subcomponent is a child of whichever component installs this
 * module, so it sees that parent's bindings as well as its own modules.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.main.MainActivityModule;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragmentProvider;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragmentProvider;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragmentProvider;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragmentProvider;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the main subcomponent, which carries MainActivityModule and the provider modules of
 * the seven fragments the main screen hosts.
 */
@Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * All eight modules are installed in this one subcomponent, so each can depend on the others'
   * bindings and on the MainActivity instance.
   */
  @Subcomponent(modules = {
      MainActivityModule.class,
      ConversationsFragmentProvider.class,
      MyProfileFragmentProvider.class,
      CarFragmentProvider.class,
      StolenCarsFragmentProvider.class,
      StolenCarsListFragmentProvider.class,
      StolenCarsMapFragmentProvider.class,
      SettingsFragmentProvider.class
  })
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // AndroidInjector.Builder seeds the MainActivity being injected, which makes that instance
    // available to every module listed above.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
