/*
 * Lets Dagger build ChatFragmentViewModel through ChatFragmentModule. It holds one Provider per
 * dependency, and on each get() it asks every provider for a value and passes them to the module's
 * provide method. The static create builds the factory from a module and the four providers, while
 * the proxy calls the module directly with values the caller already holds. Both paths reject a
 * null result with checkNotNull, because the provide method is not marked @Nullable.
 */
package com.dalrirel.contactdriver.ui.chat;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideFragmentViewModelFactory implements Factory<ChatFragmentViewModel> {
  private final ChatFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatFragmentModule_ProvideFragmentViewModelFactory(ChatFragmentModule module,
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
  public ChatFragmentViewModel get() {
    // The providers are asked again on every call rather than cached, so each get() yields a new
    // view model built from whatever the providers hand out at that moment.
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get(), authorizationRepositoryProvider.get(), myProfileRepositoryProvider.get(), chatRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatFragmentModule_ProvideFragmentViewModelFactory create(ChatFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider, authorizationRepositoryProvider, myProfileRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Skips the providers entirely for callers that already have all four dependencies.
   */
  public static ChatFragmentViewModel proxyProvideFragmentViewModel(ChatFragmentModule instance,
      SchedulerProvider schedulerProvider, AuthorizationRepository authorizationRepository,
      MyProfileRepository myProfileRepository, ChatRepository chatRepository) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository, chatRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
