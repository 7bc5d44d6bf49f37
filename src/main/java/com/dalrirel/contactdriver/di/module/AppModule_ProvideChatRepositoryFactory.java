/*
 * Creates ChatRepository objects from two dependencies that get() resolves from providers, first
 * the DbHelper and then the ChatService, before it calls the module method and rejects a null
 * result.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.services.rest.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final AppModule module;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * The ChatService this yields was itself built with a DbHelper, so under the singleton binding
   * both arguments point at the same helper.
   */
  private final Provider<ChatService> chatServiceProvider;

  public AppModule_ProvideChatRepositoryFactory(AppModule module,
      Provider<DbHelper> dbHelperProvider, Provider<ChatService> chatServiceProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public ChatRepository get() {
    // The argument order matches the module signature, database helper before service; any
    // exception from either provider propagates before the module runs.
    return Preconditions.checkNotNull(module.provideChatRepository(dbHelperProvider.get(), chatServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideChatRepositoryFactory create(AppModule module,
      Provider<DbHelper> dbHelperProvider, Provider<ChatService> chatServiceProvider) {
    return new AppModule_ProvideChatRepositoryFactory(module, dbHelperProvider, chatServiceProvider);
  }

  /**
   * Proxies {@link AppModule#provideChatRepository(DbHelper, ChatService)}.
   */
  public static ChatRepository proxyProvideChatRepository(AppModule instance, DbHelper dbHelper,
      ChatService chatService) {
    return Preconditions.checkNotNull(instance.provideChatRepository(dbHelper, chatService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
