/*
 * Creates StolenCarsFragmentViewModel by calling StolenCarsFragmentModule.provideFragmentViewModel
 * with values drawn from three providers, in the order scheduler provider, authorization
 * repository, stolen-cars repository. The constructor and create only store the module and
 * providers; nothing is resolved until get is called.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.StolenCarsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StolenCarsFragmentModule_ProvideFragmentViewModelFactory implements Factory<StolenCarsFragmentViewModel> {
  private final StolenCarsFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<StolenCarsRepository> stolenCarsRepositoryProvider;

  public StolenCarsFragmentModule_ProvideFragmentViewModelFactory(StolenCarsFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<StolenCarsRepository> stolenCarsRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.stolenCarsRepositoryProvider = stolenCarsRepositoryProvider;
  }

  @Override
  public StolenCarsFragmentViewModel get() {
    // Each get resolves all three providers again and calls the module method, so whether
    // instances are shared depends on the providers passed in. A null result fails with a
    // NullPointerException, since the module method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(
            schedulerProvider.get(),
            authorizationRepositoryProvider.get(),
            stolenCarsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StolenCarsFragmentModule_ProvideFragmentViewModelFactory create(
      StolenCarsFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<StolenCarsRepository> stolenCarsRepositoryProvider) {
    return new StolenCarsFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, stolenCarsRepositoryProvider);
  }

  public static StolenCarsFragmentViewModel proxyProvideFragmentViewModel(
      StolenCarsFragmentModule instance, SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository,
      StolenCarsRepository stolenCarsRepository) {
    // Takes ready values instead of providers and applies the same null check as get.
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, stolenCarsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
