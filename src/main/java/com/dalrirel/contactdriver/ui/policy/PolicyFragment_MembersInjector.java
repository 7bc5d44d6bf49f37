/*
 * Fills the injected fields of a PolicyFragment. The REST logger and crash logger go through the
 * base fragment's static inject methods, and the view model is written straight into
 * PolicyFragment.viewModel. Each injectMembers call takes a new value from every Provider, so
 * injecting again replaces the existing instances unless a binding is scoped.
 */
package com.dalrirel.contactdriver.ui.policy;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyFragment_MembersInjector implements MembersInjector<PolicyFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<PolicyFragmentViewModel> viewModelProvider;

  public PolicyFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<PolicyFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PolicyFragment> create(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<PolicyFragmentViewModel> viewModelProvider) {
    return new PolicyFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PolicyFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the viewModel field must stay non-private and in this package.
   */
  public static void injectViewModel(PolicyFragment instance, PolicyFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
