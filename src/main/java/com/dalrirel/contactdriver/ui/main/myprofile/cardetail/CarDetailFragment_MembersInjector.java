/*
 * Fills a CarDetailFragment's dependencies from three providers: first the two logger fields
 * handled by BaseAppFragment_MembersInjector, then the viewModel field directly. Each
 * injectMembers call asks every provider for a value, so whether the fragment shares instances
 * depends on how each provider is scoped.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailFragment_MembersInjector implements MembersInjector<CarDetailFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<CarDetailFragmentViewModel> viewModelProvider;

  /**
   * Keeps the providers without calling them; values are fetched only when injectMembers runs.
   */
  public CarDetailFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<CarDetailFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarDetailFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<CarDetailFragmentViewModel> viewModelProvider) {
    return new CarDetailFragment_MembersInjector(
        restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CarDetailFragment instance) {
    // Base fragment loggers are set before the view model.
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(
        instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector; it writes the fragment's
   * viewModel field directly, so that field must be visible from this package.
   */
  public static void injectViewModel(
      CarDetailFragment instance, CarDetailFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
