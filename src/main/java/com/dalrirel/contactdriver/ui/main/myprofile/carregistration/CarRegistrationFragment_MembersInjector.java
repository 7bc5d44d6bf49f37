/*
 * Fills the car registration fragment's injected fields. Each injectMembers call takes one value
 * from each of the REST logger, crash logger and view model providers. The two loggers are set
 * through the base fragment's helpers, and the view model is assigned directly.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarRegistrationFragment_MembersInjector implements MembersInjector<CarRegistrationFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  /**
   * Source of the view model; with the module above, each injection receives a newly built
   * instance.
   */
  private final Provider<CarRegistrationFragmentViewModel> viewModelProvider;

  public CarRegistrationFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<CarRegistrationFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarRegistrationFragment> create(
      Provider<RestLogger> restLoggerProvider, Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<CarRegistrationFragmentViewModel> viewModelProvider) {
    return new CarRegistrationFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CarRegistrationFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the fragment's package-private viewModel field, which works because this class sits in
   * the same package. It can also be called on its own to set a view model without a full
   * injection.
   */
  public static void injectViewModel(CarRegistrationFragment instance,
      CarRegistrationFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
