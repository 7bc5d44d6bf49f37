/*
 * Fills the injected fields of MyProfileEditActivity from four providers: the fragment dispatching
 * injector, the authorization manager, the database helper and the scheduler provider. The
 * constructor and create only store the providers. Nothing is resolved until injectMembers runs,
 * which calls get() on each provider for that injection. Each value is handed to a static helper
 * of a base-activity injector, because those fields are declared on the base classes.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyProfileEditActivity_MembersInjector implements MembersInjector<MyProfileEditActivity> {
  /**
   * Fields hold providers rather than values. Whether repeated injections share an instance
   * therefore depends on how each provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MyProfileEditActivity_MembersInjector(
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
   * Same as the constructor. It calls no provider, so it can run before the dependencies are
   * ready.
   */
  public static MembersInjector<MyProfileEditActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyProfileEditActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, authorizationManagerProvider, dbHelperProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(MyProfileEditActivity instance) {
    // The dispatching injector is set through the framework base class first. The other three
    // fields belong to BaseAppFragmentActivity and are set through its helpers.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
