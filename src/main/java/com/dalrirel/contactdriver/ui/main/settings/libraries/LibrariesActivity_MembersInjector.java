/*
 * Fills the dependency fields of a LibrariesActivity. It holds one provider per dependency, and
 * injectMembers pulls a value from each at injection time and hands it to the injector helpers of
 * the base activity classes, which own the fields. The fragment injector goes to
 * BaseFragmentActivity's helper, and the authorization manager, database helper and scheduler
 * provider go to BaseAppFragmentActivity's.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LibrariesActivity_MembersInjector implements MembersInjector<LibrariesActivity> {
  /**
   * Supplies the dispatcher that routes Fragment injection to per-class injectors, such as the one
   * bound for LibrariesFragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LibrariesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static factory equal to the constructor; it adds no state of its own.
   */
  public static MembersInjector<LibrariesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LibrariesActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider,
        authorizationManagerProvider, dbHelperProvider, schedulerProvider);
  }

  /**
   * Calls get on every provider each time it runs, so whether the activity receives a shared or a
   * fresh instance is decided by the provider, not here; the fields are assigned in the order
   * shown.
   */
  @Override
  public void injectMembers(LibrariesActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
