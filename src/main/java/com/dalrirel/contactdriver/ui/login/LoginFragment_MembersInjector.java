/*
 * Fills a LoginFragment's injected fields from Dagger providers. injectMembers first sets the two
 * logger fields through BaseAppFragment_MembersInjector, then assigns the view model and the
 * AuthorizationManager directly to the fragment's fields. The static inject methods let each field
 * be set on its own with an instance already in hand.
 */
package com.dalrirel.contactdriver.ui.login;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<LoginFragmentViewModel> viewModelProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public LoginFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<LoginFragmentViewModel> viewModelProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<LoginFragmentViewModel> viewModelProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new LoginFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider, authorizationManagerProvider);
  }

  /**
   * Fetches from every provider on each call, so injecting twice may give the fragment new
   * objects, depending on how each provider scopes them; the base-class fields are set before the
   * fragment's own.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  /**
   * Writes the field directly, which requires the fragment's viewModel and authorizationManager
   * fields to be visible within this package.
   */
  public static void injectViewModel(LoginFragment instance, LoginFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAuthorizationManager(LoginFragment instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
