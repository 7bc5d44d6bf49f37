/*
 * Fills a MyProfileEditFragment's injected fields from four providers. The two logger fields
 * declared on the base fragment are set through BaseAppFragment_MembersInjector, and then the view
 * model and the AuthorizationManager are written straight into the fragment's own fields. Each
 * injectMembers call asks every provider again, so the instance a field receives depends on that
 * provider's scoping.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileEditFragment_MembersInjector implements MembersInjector<MyProfileEditFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<MyProfileEditFragmentViewModel> viewModelProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public MyProfileEditFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<MyProfileEditFragmentViewModel> viewModelProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<MyProfileEditFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<MyProfileEditFragmentViewModel> viewModelProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new MyProfileEditFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider, authorizationManagerProvider);
  }

  @Override
  public void injectMembers(MyProfileEditFragment instance) {
    // Base-class fields are filled first, then the fields this fragment declares.
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so MyProfileEditFragment.viewModel
   * must not be private. The same holds for authorizationManager below.
   */
  public static void injectViewModel(MyProfileEditFragment instance,
      MyProfileEditFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAuthorizationManager(MyProfileEditFragment instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
