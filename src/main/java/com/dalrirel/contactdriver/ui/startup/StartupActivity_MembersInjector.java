/*
 * Fills StartupActivity's injected fields from providers. injectMembers sets the base activity's
 * fragment injector first, then the two managers, and calls each provider's get once per
 * injection. The static inject methods assign the fields directly, so a caller that already holds
 * the instances can use them without providers.
 */
package com.dalrirel.contactdriver.ui.startup;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  /**
   * Providers are stored unresolved; nothing is obtained until injectMembers runs.
   */
  public StartupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new StartupActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        appVersionManagerProvider,
        authorizationManagerProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // The base class field is set before this class's own fields.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAppVersionManager(instance, appVersionManagerProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  /**
   * This assignment compiles only because the field is not private and this class shares
   * StartupActivity's package.
   */
  public static void injectAppVersionManager(
      StartupActivity instance, AppVersionManager appVersionManager) {
    instance.appVersionManager = appVersionManager;
  }

  public static void injectAuthorizationManager(
      StartupActivity instance, AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
