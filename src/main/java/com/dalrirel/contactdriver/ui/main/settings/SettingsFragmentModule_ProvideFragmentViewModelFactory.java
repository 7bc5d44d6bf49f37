/*
 * Dagger factory that turns SettingsFragmentModule's provide method into a Provider. get pulls the
 * scheduler provider and both repositories from their providers and passes them to the module, and
 * the static create builds the factory from those providers. Preconditions.checkNotNull makes a
 * null return from the module fail at once with the given message, instead of handing null on.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module instance along with the three dependency providers, because the provide method
 * is an instance method.
 */
public final class SettingsFragmentModule_ProvideFragmentViewModelFactory implements Factory<SettingsFragmentViewModel> {
  private final SettingsFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public SettingsFragmentModule_ProvideFragmentViewModelFactory(SettingsFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public SettingsFragmentViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), myProfileRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static SettingsFragmentModule_ProvideFragmentViewModelFactory create(
      SettingsFragmentModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new SettingsFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider);
  }

  /**
   * Calls the module directly with ready-made dependencies instead of providers, applying the same
   * null check as get.
   */
  public static SettingsFragmentViewModel proxyProvideFragmentViewModel(
      SettingsFragmentModule instance, SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository, MyProfileRepository myProfileRepository) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
