/*
 * Factory that builds MyProfileFragmentViewModel by calling
 * MyProfileFragmentModule.provideFragmentViewModel. It holds the module and one Provider per
 * dependency. get() reads each provider at call time and passes the values to the module, so each
 * call can return a new view model. create builds the factory. proxyProvideFragmentViewModel calls
 * the module directly with values already in hand, skipping the providers.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileFragmentModule_ProvideFragmentViewModelFactory implements Factory<MyProfileFragmentViewModel> {
  private final MyProfileFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  public MyProfileFragmentModule_ProvideFragmentViewModelFactory(MyProfileFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
  }

  @Override
  public MyProfileFragmentViewModel get() {
    // Dependencies are fetched in parameter order. checkNotNull throws a NullPointerException with
    // the given message if the module returns null, because the provides method is not marked
    // nullable.
    return Preconditions.checkNotNull(module.provideFragmentViewModel(
        schedulerProvider.get(),
        authorizationRepositoryProvider.get(),
        myProfileRepositoryProvider.get()
    ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyProfileFragmentModule_ProvideFragmentViewModelFactory create(
      MyProfileFragmentModule module, Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider) {
    return new MyProfileFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider);
  }

  public static MyProfileFragmentViewModel proxyProvideFragmentViewModel(
      MyProfileFragmentModule instance, SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository,
      MyProfileRepository myProfileRepository) {
    // The same null check as get(), applied to a direct call to the module.
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
