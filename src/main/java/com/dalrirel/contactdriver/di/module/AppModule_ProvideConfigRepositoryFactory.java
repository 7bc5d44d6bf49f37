/*
 * Produces ConfigRepository objects by resolving a ConfigService from its provider and passing it
 * to the module's repository method. Any null result from the module stops with a
 * NullPointerException.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.repository.ConfigRepository;
import com.dalrirel.contactdriver.services.rest.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final AppModule module;

  /**
   * Read only when get() runs, so building this factory does not create a config service.
   */
  private final Provider<ConfigService> configServiceProvider;

  public AppModule_ProvideConfigRepositoryFactory(AppModule module,
      Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ConfigRepository get() {
    // The service is resolved on every call, so with a scoped provider repeated calls still see
    // the one shared service.
    return Preconditions.checkNotNull(module.provideConfigRepository(configServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideConfigRepositoryFactory create(AppModule module,
      Provider<ConfigService> configServiceProvider) {
    return new AppModule_ProvideConfigRepositoryFactory(module, configServiceProvider);
  }

  /**
   * Proxies {@link AppModule#provideConfigRepository(ConfigService)}.
   */
  public static ConfigRepository proxyProvideConfigRepository(AppModule instance,
      ConfigService configService) {
    return Preconditions.checkNotNull(instance.provideConfigRepository(configService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
