/*
 * Dagger members injector that fills the fields of a StolenCarsMapFragment. It sets the two
 * loggers declared by BaseAppFragment through that class's own injector methods, then sets the
 * package-visible viewModel field. Each injectMembers call asks every provider once, so the
 * fragment receives whatever those providers return at that moment. The static injectViewModel can
 * also be called on its own.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StolenCarsMapFragment_MembersInjector implements MembersInjector<StolenCarsMapFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<StolenCarsMapFragmentViewModel> viewModelProvider;

  public StolenCarsMapFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StolenCarsMapFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StolenCarsMapFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<StolenCarsMapFragmentViewModel> viewModelProvider) {
    return new StolenCarsMapFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(StolenCarsMapFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    // Base-class fields are set first, then the view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(StolenCarsMapFragment instance,
      StolenCarsMapFragmentViewModel viewModel) {
    // A direct field write, so viewModel in the fragment must stay non-private for this to
    // compile.
    instance.viewModel = viewModel;
  }
}
