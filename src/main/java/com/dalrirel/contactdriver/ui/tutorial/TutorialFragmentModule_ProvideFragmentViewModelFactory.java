/*
 * Dagger factory for the module's view-model binding: get asks the scheduler provider for a value,
 * passes it to TutorialFragmentModule.provideFragmentViewModel and rejects a null result. The
 * static create and proxy methods let a component build the factory or call the module directly
 * without an instance of this class.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialFragmentModule_ProvideFragmentViewModelFactory implements Factory<TutorialFragmentViewModel> {
  private final TutorialFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TutorialFragmentModule_ProvideFragmentViewModelFactory(TutorialFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TutorialFragmentViewModel get() {
    // A null return from the module throws a NullPointerException carrying this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TutorialFragmentModule_ProvideFragmentViewModelFactory create(
      TutorialFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new TutorialFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  /**
   * Same null check as get, but takes an already resolved SchedulerProvider.
   */
  public static TutorialFragmentViewModel proxyProvideFragmentViewModel(
      TutorialFragmentModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
