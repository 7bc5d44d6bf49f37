/*
 * Builds the LoginFragmentViewModel for Dagger by delegating to
 * LoginFragmentModule.provideFragmentViewModel. The get() method resolves a SchedulerProvider, an
 * AuthorizationRepository and a MyProfileRepository from their providers, passes them to the
 * module and rejects a null result. create wires the factory from the module and the three
 * providers, while proxyProvideFragmentViewModel makes the same null-checked module call with
 * instances the caller already holds.
 */
package com.dalrirel.contactdriver.ui.login;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideFragmentViewModelFactory implements Factory<LoginFragmentViewModel> {
  /**
   * Module whose provideFragmentViewModel method does the actual construction; the three providers
   * below supply its arguments.
   */
  private final LoginFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public LoginFragmentModule_ProvideFragmentViewModelFactory(
      LoginFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public LoginFragmentViewModel get() {
    // Each call asks every provider afresh and calls the module again, so this factory keeps no
    // instance of its own; a null from the module becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), myProfileRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginFragmentModule_ProvideFragmentViewModelFactory create(
      LoginFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new LoginFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider);
  }

  public static LoginFragmentViewModel proxyProvideFragmentViewModel(
      LoginFragmentModule instance,
      SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository,
      MyProfileRepository myProfileRepository) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
