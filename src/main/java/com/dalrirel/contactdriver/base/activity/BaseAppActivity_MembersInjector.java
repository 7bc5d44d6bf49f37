/*
 * Injects a BaseAppActivity. It first sets the inherited fragment injector through
 * BaseFragmentActivity_MembersInjector's static setter, then sets the authorization manager,
 * database helper and scheduler provider through this class's own setters. Providers are stored at
 * construction, and each is queried once per injectMembers call in that order. The setters write
 * package-private fields directly, so this class must stay in BaseAppActivity's package.
 */
package com.dalrirel.contactdriver.base.activity;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the framework's fragment injector, then the three app-level fields of BaseAppActivity.
 * MainActivity's injector reuses the static setters.
 */
public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * This holds the Provider that wraps the SchedulerProvider even though the name has no Provider
   * suffix, so schedulerProvider.get() below yields the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public BaseAppActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BaseAppActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Same as the constructor; it exists so callers can get the MembersInjector interface.
    return new BaseAppActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        authorizationManagerProvider,
        dbHelperProvider,
        schedulerProvider);
  }

  @Override
  public void injectMembers(BaseAppActivity instance) {
    // The superclass field goes first through the framework injector's setter, because this class
    // has no setter for it.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * These static setters assign one field each, with no null check.
   */
  public static void injectAuthorizationManager(
      BaseAppActivity instance, AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }

  public static void injectDbHelper(BaseAppActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectSchedulerProvider(
      BaseAppActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
