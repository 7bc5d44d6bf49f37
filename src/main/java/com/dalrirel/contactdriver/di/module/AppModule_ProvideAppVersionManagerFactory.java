/*
 * Produces AppVersionManager objects for the graph by calling the module's provider method, and
 * fails with a NullPointerException if that method returns null.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.android_framework.managers.AppVersionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppVersionManagerFactory implements Factory<AppVersionManager> {
  private final AppModule module;

  public AppModule_ProvideAppVersionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppVersionManager get() {
    // The factory keeps no cached value, so each call runs the module method again, and since that
    // method uses new, repeated calls here build separate managers.
    return Preconditions.checkNotNull(module.provideAppVersionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppVersionManagerFactory create(AppModule module) {
    return new AppModule_ProvideAppVersionManagerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAppVersionManager()}.
   */
  public static AppVersionManager proxyProvideAppVersionManager(AppModule instance) {
    // Applies the same null check for a caller that already holds a module instance and needs no
    // factory object.
    return Preconditions.checkNotNull(instance.provideAppVersionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
