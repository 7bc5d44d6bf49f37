/*
 * Produces LibrariesFragmentViewModel instances by calling LibrariesFragmentModule's provides
 * method with a SchedulerProvider taken from its provider, and rejects a null result.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibrariesFragmentModule_ProvideFragmentViewModelFactory implements Factory<LibrariesFragmentViewModel> {
  private final LibrariesFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LibrariesFragmentModule_ProvideFragmentViewModelFactory(LibrariesFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call fetches a scheduler provider and asks the module again, which constructs a new view
   * model every time; a null result throws NullPointerException with the given message.
   */
  @Override
  public LibrariesFragmentViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LibrariesFragmentModule_ProvideFragmentViewModelFactory create(
      LibrariesFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new LibrariesFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  /**
   * Performs the same call and null check as get, for callers that already hold the module and a
   * SchedulerProvider rather than providers.
   */
  public static LibrariesFragmentViewModel proxyProvideFragmentViewModel(
      LibrariesFragmentModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
