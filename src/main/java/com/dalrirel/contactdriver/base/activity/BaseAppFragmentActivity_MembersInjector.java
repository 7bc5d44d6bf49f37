/*
 * Injects a BaseAppFragmentActivity of any FRAGMENT type. injectMembers sets the inherited
 * fragment injector through BaseFragmentActivity_MembersInjector's setter, then the authorization
 * manager, database helper and scheduler provider through this class's setters. Each stored
 * provider is queried once per call, in that order. The static setters are generic in FRAGMENT, so
 * one set of setters serves hosts of every fragment type, and they assign package-private fields,
 * which ties this class to BaseAppFragmentActivity's package.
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
 * Fills the framework's fragment injector, then the three app-level fields of
 * BaseAppFragmentActivity. The static setters are shared by the injectors of its subclasses.
 */
public final class BaseAppFragmentActivity_MembersInjector<FRAGMENT extends Fragment> implements MembersInjector<BaseAppFragmentActivity<FRAGMENT>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * This is the Provider wrapping SchedulerProvider despite its name, so schedulerProvider.get()
   * yields the SchedulerProvider the activity uses.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public BaseAppFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * FRAGMENT is inferred from the call site; none of the providers depends on it.
   */
  public static <FRAGMENT extends Fragment> MembersInjector<BaseAppFragmentActivity<FRAGMENT>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BaseAppFragmentActivity_MembersInjector<FRAGMENT>(
        fragmentDispatchingAndroidInjectorProvider,
        authorizationManagerProvider,
        dbHelperProvider,
        schedulerProvider);
  }

  @Override
  public void injectMembers(BaseAppFragmentActivity<FRAGMENT> instance) {
    // The superclass field is set first through the framework injector's setter, since this class
    // declares no setter for it.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * Each of these setters assigns one field with no null check; passing null leaves that field
   * null.
   */
  public static <FRAGMENT extends Fragment> void injectAuthorizationManager(
      BaseAppFragmentActivity<FRAGMENT> instance, AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }

  public static <FRAGMENT extends Fragment> void injectDbHelper(
      BaseAppFragmentActivity<FRAGMENT> instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static <FRAGMENT extends Fragment> void injectSchedulerProvider(
      BaseAppFragmentActivity<FRAGMENT> instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
