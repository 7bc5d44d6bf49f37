/*
 * Fills the injected fields of the car registration activity from four providers held since
 * construction. Each injectMembers call takes one value from every provider and hands it to the
 * base-class injection helpers, in this order: fragment injector, authorization manager, database
 * helper, scheduler provider.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CarRegistrationActivity_MembersInjector implements MembersInjector<CarRegistrationActivity> {
  /**
   * Supplies the dispatcher that injects fragments hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CarRegistrationActivity_MembersInjector(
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
   * Builds the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<CarRegistrationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CarRegistrationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, authorizationManagerProvider, dbHelperProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(CarRegistrationActivity instance) {
    // get() is called on every injection, so each activity receives whatever the providers hand
    // out at that moment. The fields are set through the base classes' static helpers, not
    // assigned here directly.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
