/*
 * Registers LibrariesActivity for injection by binding its subcomponent builder into the activity
 * injector map, keyed by LibrariesActivity.class.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesActivity;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLibrariesActivity.LibrariesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLibrariesActivity {
  /**
   * The private constructor keeps the class uninstantiable; Dagger reads only its annotations and
   * abstract declarations.
   */
  private ActivityBuilder_BindLibrariesActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LibrariesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LibrariesActivitySubcomponent.Builder builder);

  /**
   * LibrariesFragmentProvider is installed here, so the fragments it binds get their injectors
   * from this activity's subcomponent.
   */
  @Subcomponent(modules = LibrariesFragmentProvider.class)
  public interface LibrariesActivitySubcomponent extends AndroidInjector<LibrariesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LibrariesActivity> {}
  }
}
