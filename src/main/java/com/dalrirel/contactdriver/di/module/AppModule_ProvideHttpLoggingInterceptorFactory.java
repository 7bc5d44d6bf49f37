/*
 * Produces the HttpLoggingInterceptor that the OkHttp client installs. It resolves a RestLogger
 * from its provider and lets the module wrap it in an interceptor whose level is set to log
 * nothing.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.android_framework.utils.RestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  /**
   * The RestLogger is where log lines go; because the module sets level NONE, it receives none.
   */
  private final Provider<RestLogger> restLoggerProvider;

  public AppModule_ProvideHttpLoggingInterceptorFactory(AppModule module,
      Provider<RestLogger> restLoggerProvider) {
    this.module = module;
    this.restLoggerProvider = restLoggerProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Resolves the logger on each call; a null interceptor from the module fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(restLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHttpLoggingInterceptorFactory create(AppModule module,
      Provider<RestLogger> restLoggerProvider) {
    return new AppModule_ProvideHttpLoggingInterceptorFactory(module, restLoggerProvider);
  }

  /**
   * Proxies {@link AppModule#provideHttpLoggingInterceptor(RestLogger)}.
   */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(AppModule instance,
      RestLogger restLogger) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(restLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
