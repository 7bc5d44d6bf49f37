/*
 * Fills StartupFragment's injected fields. injectMembers sets the base fragment's two loggers,
 * then the view model, taking each from its provider once per injection. injectViewModel assigns
 * the non-private field directly, so it also works with an instance already at hand.
 */
package com.dalrirel.contactdriver.ui.startup;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupFragment_MembersInjector implements MembersInjector<StartupFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<StartupFragmentViewModel> viewModelProvider;

  /**
   * Providers are kept unresolved until injectMembers runs.
   */
  public StartupFragment_MembersInjector(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StartupFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StartupFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StartupFragmentViewModel> viewModelProvider) {
    return new StartupFragment_MembersInjector(
        restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(StartupFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(
        instance, timberCrashLoggerProvider.get());
    // The view model is set last, after the base class fields.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      StartupFragment instance, StartupFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
