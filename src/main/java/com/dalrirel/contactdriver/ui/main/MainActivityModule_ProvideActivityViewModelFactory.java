package com.dalrirel.contactdriver.ui.main;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps MainActivityModule's view model method and rejects null, since it is not marked nullable.
 */
public final class MainActivityModule_ProvideActivityViewModelFactory implements Factory<MainActivityViewModel> {
  /**
   * The providers are resolved on every get() call, so each call builds a view model from freshly
   * fetched dependencies.
   */
  private final MainActivityModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public MainActivityModule_ProvideActivityViewModelFactory(MainActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.provideActivityViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), myProfileRepositoryProvider.get(), chatRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers. Nothing is resolved until get() is called.
   */
  public static MainActivityModule_ProvideActivityViewModelFactory create(MainActivityModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MainActivityModule_ProvideActivityViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, with the same null check as get().
   */
  public static MainActivityViewModel proxyProvideActivityViewModel(MainActivityModule instance,
      SchedulerProvider schedulerProvider, AuthorizationRepository authorizationRepository,
      MyProfileRepository myProfileRepository, ChatRepository chatRepository) {
    // Unlike get(), it resolves no providers. The caller supplies every dependency.
    return Preconditions.checkNotNull(instance.provideActivityViewModel(schedulerProvider, authorizationRepository, myProfileRepository, chatRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
