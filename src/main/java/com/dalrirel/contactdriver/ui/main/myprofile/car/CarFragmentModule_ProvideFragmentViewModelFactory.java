/*
 * Lets the injector build a CarFragmentViewModel on demand: get pulls a SchedulerProvider from its
 * Provider and passes it to CarFragmentModule's provider method. Both get and
 * proxyProvideFragmentViewModel reject a null result by throwing a NullPointerException with the
 * given message, because that method is not marked nullable.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarFragmentModule_ProvideFragmentViewModelFactory implements Factory<CarFragmentViewModel> {
  private final CarFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CarFragmentModule_ProvideFragmentViewModelFactory(CarFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CarFragmentViewModel get() {
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CarFragmentModule_ProvideFragmentViewModelFactory create(CarFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CarFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  /**
   * Same check as get, but it takes a ready module and scheduler instead of providers, for callers
   * that already hold both.
   */
  public static CarFragmentViewModel proxyProvideFragmentViewModel(CarFragmentModule instance,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
