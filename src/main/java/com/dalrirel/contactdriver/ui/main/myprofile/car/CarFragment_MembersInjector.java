/*
 * Fills CarFragment's injected fields. The two loggers are declared on BaseAppFragment and are set
 * through that class's injector, while the view model field is set here. Each injectMembers call
 * asks every provider for a value, so whether the fragment shares instances with others depends on
 * how those providers are scoped.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFragment_MembersInjector implements MembersInjector<CarFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<CarFragmentViewModel> viewModelProvider;

  public CarFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<CarFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarFragment> create(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<CarFragmentViewModel> viewModelProvider) {
    return new CarFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CarFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly. This works only because the field is package-private and this
   * class shares its package, so making the field private would break injection.
   */
  public static void injectViewModel(CarFragment instance, CarFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
