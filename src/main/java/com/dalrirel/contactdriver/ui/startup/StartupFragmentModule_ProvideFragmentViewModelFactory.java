/*
 * Supplies StartupFragmentViewModel through StartupFragmentModule. get resolves both providers and
 * calls the module method on every call, so each get returns whatever the module builds then. A
 * null from the module is rejected with a NullPointerException that carries the shown message.
 */
package com.dalrirel.contactdriver.ui.startup;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupFragmentModule_ProvideFragmentViewModelFactory implements Factory<StartupFragmentViewModel> {
  private final StartupFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Holds the module and the providers; no dependency is resolved until get.
   */
  public StartupFragmentModule_ProvideFragmentViewModelFactory(
      StartupFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public StartupFragmentViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get(), configRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static StartupFragmentModule_ProvideFragmentViewModelFactory create(
      StartupFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new StartupFragmentModule_ProvideFragmentViewModelFactory(
        module, schedulerProvider, configRepositoryProvider);
  }

  /**
   * Calls the module with instances already at hand, skipping the providers, and applies the same
   * null check as get.
   */
  public static StartupFragmentViewModel proxyProvideFragmentViewModel(
      StartupFragmentModule instance,
      SchedulerProvider schedulerProvider,
      ConfigRepository configRepository) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider, configRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
