/*
 * Fills the injectable fields of a StolenCarsListFragment from three providers. injectMembers
 * first sets the base list fragment's REST logger and crash logger through the base class's
 * injector, then the fragment's own view model, pulling a value from each provider on every call.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StolenCarsListFragment_MembersInjector
    implements MembersInjector<StolenCarsListFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<StolenCarsListFragmentViewModel> viewModelProvider;

  public StolenCarsListFragment_MembersInjector(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StolenCarsListFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<StolenCarsListFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StolenCarsListFragmentViewModel> viewModelProvider) {
    return new StolenCarsListFragment_MembersInjector(
        restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(StolenCarsListFragment instance) {
    BaseAppListFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppListFragment_MembersInjector.injectTimberCrashLogger(
        instance, timberCrashLoggerProvider.get());
    // Assigns the fragment's field directly, which needs viewModel to stay non-private and in this
    // package.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      StolenCarsListFragment instance, StolenCarsListFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
