/*
 * Dagger factory at the end of the chain in this package: interceptor to OkHttpClient to Retrofit
 * to StolenCarsService to this repository. It holds the module and a service provider and builds
 * nothing until get is called.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.repository.StolenCarsRepository;
import com.dalrirel.contactdriver.services.rest.StolenCarsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStolenCarsRepositoryFactory implements Factory<StolenCarsRepository> {
  private final AppModule module;

  private final Provider<StolenCarsService> stolenCarsServiceProvider;

  public AppModule_ProvideStolenCarsRepositoryFactory(
          AppModule module, Provider<StolenCarsService> stolenCarsServiceProvider) {
    this.module = module;
    this.stolenCarsServiceProvider = stolenCarsServiceProvider;
  }

  @Override
  public StolenCarsRepository get() {
    // The service is fetched from its provider per call, which may in turn pull Retrofit and
    // OkHttpClient; a null repository from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStolenCarsRepository(stolenCarsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideStolenCarsRepositoryFactory create(
          AppModule module, Provider<StolenCarsService> stolenCarsServiceProvider) {
    return new AppModule_ProvideStolenCarsRepositoryFactory(
        module, stolenCarsServiceProvider);
  }

  /**
   * Skips the provider for callers that already own a service instance.
   */
  public static StolenCarsRepository proxyProvideStolenCarsRepository(
          AppModule instance, StolenCarsService stolenCarsService) {
    return Preconditions.checkNotNull(
        instance.provideStolenCarsRepository(stolenCarsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
