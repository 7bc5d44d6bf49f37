/*
 * Fills a SettingsFragment's injected fields. The two loggers declared on the base fragment are
 * set through BaseAppFragment_MembersInjector, and then the view model is written straight into
 * the fragment's field. Each injectMembers call asks every provider again.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<SettingsFragmentViewModel> viewModelProvider;

  public SettingsFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<SettingsFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<SettingsFragmentViewModel> viewModelProvider) {
    return new SettingsFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns SettingsFragment.viewModel directly, so that field must stay non-private and in this
   * package.
   */
  public static void injectViewModel(SettingsFragment instance,
      SettingsFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
