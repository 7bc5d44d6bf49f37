/*
 * Wraps MyProfileEditFragmentModule.provideFragmentViewModel as a Dagger Factory. The constructor
 * and create only store the module and the three providers. Each get() pulls the scheduler
 * provider and both repositories and then calls the module, so every call returns whatever the
 * module builds. Because the method is not marked @Nullable, a null result becomes a
 * NullPointerException with the message shown.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileEditFragmentModule_ProvideFragmentViewModelFactory implements Factory<MyProfileEditFragmentViewModel> {
  private final MyProfileEditFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public MyProfileEditFragmentModule_ProvideFragmentViewModelFactory(
      MyProfileEditFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public MyProfileEditFragmentViewModel get() {
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), myProfileRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyProfileEditFragmentModule_ProvideFragmentViewModelFactory create(
      MyProfileEditFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new MyProfileEditFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider);
  }

  /**
   * Does the same as get() with values passed in directly instead of providers, for callers that
   * already hold the dependencies.
   */
  public static MyProfileEditFragmentViewModel proxyProvideFragmentViewModel(
      MyProfileEditFragmentModule instance,
      SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository,
      MyProfileRepository myProfileRepository) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
