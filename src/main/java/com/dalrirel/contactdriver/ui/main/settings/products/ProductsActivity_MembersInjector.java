/*
 * Injects a ProductsActivity by taking one instance from each of four providers and handing it to
 * the base-class injectors. The fragment dispatching injector goes to the framework base activity,
 * while the authorization manager, database helper and scheduler provider go to the app base
 * activity. The providers are stored at construction and queried only when injectMembers runs, so
 * each injection gets whatever instance each provider returns at that moment.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductsActivity_MembersInjector implements MembersInjector<ProductsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProductsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ProductsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ProductsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, authorizationManagerProvider, dbHelperProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ProductsActivity instance) {
    // The framework base field is set first, then the three app base fields; get() is called once
    // per field on each injection.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    BaseAppFragmentActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
