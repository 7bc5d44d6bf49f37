/*
 * Sets the injected fields of a StolenCarsFragment from three providers. The rest logger and crash
 * logger belong to the base fragment, so they are set through BaseAppFragment_MembersInjector,
 * while the view model is assigned here. Each injectMembers call asks every provider for a value
 * again.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StolenCarsFragment_MembersInjector implements MembersInjector<StolenCarsFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<StolenCarsFragmentViewModel> viewModelProvider;

  public StolenCarsFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StolenCarsFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StolenCarsFragment> create(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StolenCarsFragmentViewModel> viewModelProvider) {
    return new StolenCarsFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(StolenCarsFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    // The viewModel field is package-private, which lets this class in the same package assign it
    // directly; until it is set, getViewModel returns null.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can also be called alone to set just the view model.
   */
  public static void injectViewModel(StolenCarsFragment instance,
      StolenCarsFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
