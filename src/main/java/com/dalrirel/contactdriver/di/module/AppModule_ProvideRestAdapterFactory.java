/*
 * Dagger factory that builds the Retrofit adapter through AppModule from an OkHttpClient provider;
 * the adapter it returns feeds the StolenCarsService factory.
 */
package com.dalrirel.contactdriver.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRestAdapterFactory(
          AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Asks the client provider on every call and rebuilds through the module, keeping nothing
    // itself; a null adapter fails in checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRestAdapter(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRestAdapterFactory create(
          AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRestAdapterFactory(
        module, okHttpClientProvider);
  }

  /**
   * Same null-checked module call for a caller that already has the client.
   */
  public static Retrofit proxyProvideRestAdapter(
          AppModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRestAdapter(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
