package com.dalrirel.contactdriver.ui.main;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity_MembersInjector;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.activity.BaseAppActivity_MembersInjector;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the base-class fields of MainActivity through BaseAppActivity's setters, then its view
 * model.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * There is one provider per injected field of MainActivity and its base classes.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainActivityViewModel> viewModelProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainActivityViewModel> viewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainActivityViewModel> viewModelProvider) {
    return new MainActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        authorizationManagerProvider,
        dbHelperProvider,
        schedulerProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base class fields are filled first, in class hierarchy order, and the subclass's own view
    // model comes last.
    BaseFragmentActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    BaseAppActivity_MembersInjector.injectAuthorizationManager(
        instance, authorizationManagerProvider.get());
    BaseAppActivity_MembersInjector.injectDbHelper(instance, dbHelperProvider.get());
    BaseAppActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // A new provider lookup on each injection, so a recreated activity gets whatever the provider
    // yields at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MainActivity instance, MainActivityViewModel viewModel) {
    // The viewModel field is package-private, so it is assigned directly from this package.
    instance.viewModel = viewModel;
  }
}
