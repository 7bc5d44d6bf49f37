/*
 * Dagger factory that hands out the socket.io Socket built by AppModule, with the module as its
 * sole dependency.
 */
package com.dalrirel.contactdriver.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

public final class AppModule_ProvideSocketIOFactory implements Factory<Socket> {
  private final AppModule module;

  public AppModule_ProvideSocketIOFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Socket get() {
    // Every get calls the module again with no caching in this class; a null Socket makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSocketIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSocketIOFactory create(AppModule module) {
    return new AppModule_ProvideSocketIOFactory(module);
  }

  public static Socket proxyProvideSocketIO(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSocketIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
