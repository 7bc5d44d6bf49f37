/*
 * Fills CarDetailActivity's injected fields, all of which are declared on base classes. The
 * fragment injector belongs to BaseFragmentActivity, and the authorization manager, database
 * helper and scheduler provider belong to BaseAppFragmentActivity. The activity declares no
 * injected fields of its own, so injectMembers only delegates to those base injectors.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CarDetailActivity_MembersInjector
    implements MembersInjector<CarDetailActivity> {
  /**
   * Dispatching injector for fragments, looked up by fragment class in maps like the one
   * CarFragmentProvider_ProvideFragmentFactory adds CarFragment to.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CarDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<CarDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CarDetailActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, authorizationManagerProvider, dbHelperProvider, schedulerProvider);
  }

  /**
   * Asks each provider once per call and writes the values straight into the base class fields
   * through static helpers, so this injector holds no instances between calls.
   */
  @Override
  public void injectMembers(CarDetailActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
