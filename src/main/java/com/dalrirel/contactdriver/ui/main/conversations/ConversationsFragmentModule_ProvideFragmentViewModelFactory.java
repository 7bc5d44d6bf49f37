package com.dalrirel.contactdriver.ui.main.conversations;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps ConversationsFragmentModule's view model method and rejects null, since it is not marked
 * nullable.
 */
public final class ConversationsFragmentModule_ProvideFragmentViewModelFactory implements Factory<ConversationsFragmentViewModel> {
  /**
   * The providers are resolved on every get() call, not once at construction.
   */
  private final ConversationsFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ConversationsFragmentModule_ProvideFragmentViewModelFactory(
      ConversationsFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ConversationsFragmentViewModel get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), chatRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers. Nothing is resolved until get() is called.
   */
  public static ConversationsFragmentModule_ProvideFragmentViewModelFactory create(
      ConversationsFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ConversationsFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Builds from dependencies the caller has already resolved, with the same null check as get().
   */
  public static ConversationsFragmentViewModel proxyProvideFragmentViewModel(
      ConversationsFragmentModule instance, SchedulerProvider schedulerProvider,
      AuthorizationRepository authorizationRepository, ChatRepository chatRepository) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, chatRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
