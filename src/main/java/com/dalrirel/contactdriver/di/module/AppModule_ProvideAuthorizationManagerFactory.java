/*
 * Produces AuthorizationManager objects by delegating to the module's provider method, and turns a
 * null result into a NullPointerException with a fixed message.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.manager.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthorizationManagerFactory implements Factory<AuthorizationManager> {
  private final AppModule module;

  public AppModule_ProvideAuthorizationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationManager get() {
    // Nothing is cached here; every call asks the module again, and the module constructs a fresh
    // manager each time.
    return Preconditions.checkNotNull(module.provideAuthorizationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAuthorizationManagerFactory create(AppModule module) {
    return new AppModule_ProvideAuthorizationManagerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAuthorizationManager()}.
   */
  public static AuthorizationManager proxyProvideAuthorizationManager(AppModule instance) {
    // A static route to the same module method for callers holding an AppModule directly, with the
    // same null check.
    return Preconditions.checkNotNull(instance.provideAuthorizationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
