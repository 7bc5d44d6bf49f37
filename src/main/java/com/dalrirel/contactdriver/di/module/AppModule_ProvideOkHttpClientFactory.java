/*
 * Dagger factory that yields the OkHttpClient made by AppModule from an HttpLoggingInterceptor
 * supplied by an injected provider; the client it returns is what the Retrofit adapter factory's
 * provider hands on.
 */
package com.dalrirel.contactdriver.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call pulls an interceptor from the provider and calls the module method again, keeping
    // no instance here; a null result makes checkNotNull throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
          Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(
        module, httpLoggingInterceptorProvider);
  }

  /**
   * Runs the same null-checked module call for a caller that already holds an interceptor, with no
   * Factory instance needed.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
          AppModule instance, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
