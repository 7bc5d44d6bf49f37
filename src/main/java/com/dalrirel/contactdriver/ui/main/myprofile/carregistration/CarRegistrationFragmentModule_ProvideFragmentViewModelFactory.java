/*
 * Turns the module's view model method into a provider. It keeps the module and three dependency
 * providers. Each get() pulls one value from every provider, calls the module with them, and
 * rejects a null result. The static methods offer the same construction without a Factory
 * instance, or with the dependencies already in hand.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarRegistrationFragmentModule_ProvideFragmentViewModelFactory implements Factory<CarRegistrationFragmentViewModel> {
  /**
   * Module whose provideFragmentViewModel does the actual construction.
   */
  private final CarRegistrationFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public CarRegistrationFragmentModule_ProvideFragmentViewModelFactory(
      CarRegistrationFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public CarRegistrationFragmentViewModel get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    // The @Provides method is not @Nullable, so null counts as an error here.
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), myProfileRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CarRegistrationFragmentModule_ProvideFragmentViewModelFactory create(
      CarRegistrationFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new CarRegistrationFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider);
  }

  /**
   * Calls the module with values the caller already holds instead of providers, applying the same
   * null check.
   */
  public static CarRegistrationFragmentViewModel proxyProvideFragmentViewModel(
      CarRegistrationFragmentModule instance, SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository, MyProfileRepository myProfileRepository) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
