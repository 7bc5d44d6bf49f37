/*
 * Produces NotificationsManager objects by calling the module's provider method, and fails with a
 * NullPointerException if it returns null.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.manager.NotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationsManagerFactory implements Factory<NotificationsManager> {
  private final AppModule module;

  public AppModule_ProvideNotificationsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationsManager get() {
    // No instance is stored here, so each call reaches the module, which builds a new manager
    // every time.
    return Preconditions.checkNotNull(module.provideNotificationsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNotificationsManagerFactory create(AppModule module) {
    return new AppModule_ProvideNotificationsManagerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideNotificationsManager()}.
   */
  public static NotificationsManager proxyProvideNotificationsManager(AppModule instance) {
    // A static path to the same module method for callers holding an AppModule, with the same null
    // check.
    return Preconditions.checkNotNull(instance.provideNotificationsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
