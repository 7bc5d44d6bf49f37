/*
 * Dagger factory returning the RestLogger from AppModule, which takes no other dependency, so the
 * module is its only state.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.android_framework.utils.RestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRestLoggerFactory implements Factory<RestLogger> {
  private final AppModule module;

  public AppModule_ProvideRestLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RestLogger get() {
    // Calls the module on each get; a null return throws NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.provideRestLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRestLoggerFactory create(AppModule module) {
    return new AppModule_ProvideRestLoggerFactory(module);
  }

  /**
   * Static path for callers holding only the module.
   */
  public static RestLogger proxyProvideRestLogger(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRestLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
