/*
 * Dagger factory returning the TimberCrashLogger from AppModule; like the RestLogger factory it
 * depends on the module alone.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.android_framework.utils.TimberCrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimberCrashLoggerFactory implements Factory<TimberCrashLogger> {
  private final AppModule module;

  public AppModule_ProvideTimberCrashLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimberCrashLogger get() {
    // No instance is cached here; each get calls the module, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTimberCrashLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideTimberCrashLoggerFactory create(AppModule module) {
    return new AppModule_ProvideTimberCrashLoggerFactory(module);
  }

  /**
   * Static variant taking the module directly, with the same null check.
   */
  public static TimberCrashLogger proxyProvideTimberCrashLogger(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTimberCrashLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
