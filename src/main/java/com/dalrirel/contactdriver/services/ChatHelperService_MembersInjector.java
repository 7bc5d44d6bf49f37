/*
 * Dagger members injector that fills ChatHelperService's two @Inject fields, the scheduler
 * provider and the chat repository. injectMembers takes one value from each Provider on every call
 * and writes it through the static setters. The setters assign the package-visible fields directly
 * and can also be called on their own, one field at a time.
 */
package com.dalrirel.contactdriver.services;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHelperService_MembersInjector implements MembersInjector<ChatHelperService> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatHelperService_MembersInjector(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static MembersInjector<ChatHelperService> create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatHelperService_MembersInjector(schedulerProvider, chatRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatHelperService instance) {
    // Provider.get runs on each injection, so whether instances are shared between services
    // depends on how each Provider is bound.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
  }

  public static void injectSchedulerProvider(
      ChatHelperService instance, SchedulerProvider schedulerProvider) {
    // Direct field assignment is why the target fields cannot be private.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectChatRepository(
      ChatHelperService instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }
}
