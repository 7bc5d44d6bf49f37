/*
 * Creates AuthorizationService objects from the shared Retrofit instance. get() pulls Retrofit
 * from its provider and passes it to the module, which wraps it in a new service.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.services.rest.AuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final AppModule module;

  /**
   * Resolved only inside get(); with the singleton Retrofit binding, every service built here
   * shares one HTTP client.
   */
  private final Provider<Retrofit> retrofitAdapterProvider;

  public AppModule_ProvideAuthorizationServiceFactory(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public AuthorizationService get() {
    // A null from the module method becomes a NullPointerException carrying the given message
    // instead of reaching callers.
    return Preconditions.checkNotNull(module.provideAuthorizationService(retrofitAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAuthorizationServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider) {
    return new AppModule_ProvideAuthorizationServiceFactory(module, retrofitAdapterProvider);
  }

  /**
   * Proxies {@link AppModule#provideAuthorizationService(Retrofit)}.
   */
  public static AuthorizationService proxyProvideAuthorizationService(AppModule instance,
      Retrofit retrofitAdapter) {
    return Preconditions.checkNotNull(instance.provideAuthorizationService(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
