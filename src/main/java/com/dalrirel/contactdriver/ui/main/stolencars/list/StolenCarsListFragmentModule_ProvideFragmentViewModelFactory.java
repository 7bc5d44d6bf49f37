/*
 * Produces the fragment's view model by calling
 * StolenCarsListFragmentModule.provideFragmentViewModel with a scheduler provider. get() resolves
 * the SchedulerProvider from its Provider on every call, and because the module method constructs
 * a new instance, each call yields a fresh view model; a null result fails with a
 * NullPointerException carrying the given message. create wraps the constructor, and
 * proxyProvideFragmentViewModel applies the same null check when a module and a scheduler provider
 * are already in hand.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StolenCarsListFragmentModule_ProvideFragmentViewModelFactory implements Factory<StolenCarsListFragmentViewModel> {
  private final StolenCarsListFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StolenCarsListFragmentModule_ProvideFragmentViewModelFactory(
      StolenCarsListFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StolenCarsListFragmentViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StolenCarsListFragmentModule_ProvideFragmentViewModelFactory create(
      StolenCarsListFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new StolenCarsListFragmentModule_ProvideFragmentViewModelFactory(
        module, schedulerProvider);
  }

  public static StolenCarsListFragmentViewModel proxyProvideFragmentViewModel(
      StolenCarsListFragmentModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
