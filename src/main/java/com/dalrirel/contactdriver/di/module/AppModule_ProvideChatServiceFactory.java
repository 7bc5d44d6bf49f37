/*
 * Creates ChatService objects that combine REST access with local storage. get() resolves the
 * Retrofit instance and then the DbHelper from its providers, and the module passes both to the
 * service constructor.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.services.rest.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitAdapterProvider;

  /**
   * Consulted only inside get(), so the database helper is not touched when the factory is
   * constructed.
   */
  private final Provider<DbHelper> dbHelperProvider;

  public AppModule_ProvideChatServiceFactory(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider, Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ChatService get() {
    // Any exception thrown while resolving Retrofit or the helper propagates unchanged; only a
    // null module result is turned into a NullPointerException.
    return Preconditions.checkNotNull(module.provideChatService(retrofitAdapterProvider.get(), dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideChatServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider, Provider<DbHelper> dbHelperProvider) {
    return new AppModule_ProvideChatServiceFactory(module, retrofitAdapterProvider, dbHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideChatService(Retrofit, DbHelper)}.
   */
  public static ChatService proxyProvideChatService(AppModule instance, Retrofit retrofitAdapter,
      DbHelper dbHelper) {
    return Preconditions.checkNotNull(instance.provideChatService(retrofitAdapter, dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
