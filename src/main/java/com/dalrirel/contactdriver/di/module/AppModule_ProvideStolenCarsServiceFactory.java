/*
 * Dagger factory in the middle of the chain: it takes the Retrofit made by the adapter factory and
 * passes its result on to the repository factory's provider.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.services.rest.StolenCarsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the StolenCarsService, built from the Retrofit adapter provider.
 */
public final class AppModule_ProvideStolenCarsServiceFactory implements Factory<StolenCarsService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitAdapterProvider;

  public AppModule_ProvideStolenCarsServiceFactory(
          AppModule module, Provider<Retrofit> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public StolenCarsService get() {
    // Each get asks the Retrofit provider and the module anew, holding no instance; if the module
    // returns null, checkNotNull throws NullPointerException with the message below instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideStolenCarsService(retrofitAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideStolenCarsServiceFactory create(
          AppModule module, Provider<Retrofit> retrofitAdapterProvider) {
    return new AppModule_ProvideStolenCarsServiceFactory(
        module, retrofitAdapterProvider);
  }

  /**
   * Same call for a caller already holding a Retrofit.
   */
  public static StolenCarsService proxyProvideStolenCarsService(
          AppModule instance, Retrofit retrofitAdapter) {
    return Preconditions.checkNotNull(
        instance.provideStolenCarsService(retrofitAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
