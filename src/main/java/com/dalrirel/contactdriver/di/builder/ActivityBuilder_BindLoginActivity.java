/*
 * Dagger module that puts the Builder of LoginActivity's subcomponent into the map dagger.android
 * uses to inject activities, keyed by LoginActivity.class. When a LoginActivity is injected, that
 * Builder creates a subcomponent carrying the LoginFragmentProvider bindings.
 */
package com.dalrirel.contactdriver.di.builder;

import android.app.Activity;

import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.login.LoginFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the login subcomponent, which carries the bindings from LoginFragmentProvider.
 */
@Module(subcomponents = ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity {
  /**
   * Private, since the abstract module only holds binding declarations.
   */
  private ActivityBuilder_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent(modules = LoginFragmentProvider.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
