/*
 * Supplies CarDetailFragmentViewModel to Dagger by calling
 * CarDetailFragmentModule.provideFragmentViewModel. get() pulls values from the three providers on
 * every call and rejects a null result. The static create method builds the factory from
 * providers. proxyProvideFragmentViewModel makes the same module call with ready instances.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarDetailFragmentModule_ProvideFragmentViewModelFactory
    implements Factory<CarDetailFragmentViewModel> {
  /**
   * Module instance whose provideFragmentViewModel does the actual construction.
   */
  private final CarDetailFragmentModule module;

  /**
   * The providers are asked only when get() runs, not when the factory is built.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public CarDetailFragmentModule_ProvideFragmentViewModelFactory(
      CarDetailFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so any reuse of instances depends on those providers. If
   * the module returns null, checkNotNull throws a NullPointerException with the message given.
   */
  @Override
  public CarDetailFragmentViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(
            schedulerProvider.get(),
            authorizationRepositoryProvider.get(),
            myProfileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor taking the same four arguments as the public constructor.
   */
  public static CarDetailFragmentModule_ProvideFragmentViewModelFactory create(
      CarDetailFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new CarDetailFragmentModule_ProvideFragmentViewModelFactory(
        module,
        schedulerProvider,
        authorizationRepositoryProvider,
        myProfileRepositoryProvider);
  }

  /**
   * For callers that already hold the three dependencies; it applies the same null check as get().
   */
  public static CarDetailFragmentViewModel proxyProvideFragmentViewModel(
      CarDetailFragmentModule instance,
      SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository,
      MyProfileRepository myProfileRepository) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(
            schedulerProvider, authorizationRepository, myProfileRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
