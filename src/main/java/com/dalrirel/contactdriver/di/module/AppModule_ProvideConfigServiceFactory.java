/*
 * Creates ConfigService objects around the shared Retrofit instance by resolving it from a
 * provider and handing it to the module. A null service from the module becomes a
 * NullPointerException.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.services.rest.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final AppModule module;

  /**
   * Only read inside get(), so constructing this factory does not force Retrofit or its OkHttp
   * client to be built.
   */
  private final Provider<Retrofit> retrofitAdapterProvider;

  public AppModule_ProvideConfigServiceFactory(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public ConfigService get() {
    // Any exception raised while Retrofit is being built surfaces from this call, before the
    // module method runs.
    return Preconditions.checkNotNull(module.provideConfigService(retrofitAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideConfigServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider) {
    return new AppModule_ProvideConfigServiceFactory(module, retrofitAdapterProvider);
  }

  /**
   * Proxies {@link AppModule#provideConfigService(Retrofit)}.
   */
  public static ConfigService proxyProvideConfigService(AppModule instance,
      Retrofit retrofitAdapter) {
    return Preconditions.checkNotNull(instance.provideConfigService(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
