/*
 * Dagger factory that creates the map view model by calling the module's provider method with a
 * SchedulerProvider taken from its Provider. Each get call builds a new view model, because the
 * module method always constructs one. A null result is rejected by Preconditions with the message
 * shown. create wraps the constructor, and proxyProvideFragmentViewModel makes the same call when
 * a SchedulerProvider instance is already at hand.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StolenCarsMapFragmentModule_ProvideFragmentViewModelFactory implements Factory<StolenCarsMapFragmentViewModel> {
  private final StolenCarsMapFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StolenCarsMapFragmentModule_ProvideFragmentViewModelFactory(
      StolenCarsMapFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StolenCarsMapFragmentViewModel get() {
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StolenCarsMapFragmentModule_ProvideFragmentViewModelFactory create(
      StolenCarsMapFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new StolenCarsMapFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  public static StolenCarsMapFragmentViewModel proxyProvideFragmentViewModel(
      StolenCarsMapFragmentModule instance, SchedulerProvider scheduler) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
