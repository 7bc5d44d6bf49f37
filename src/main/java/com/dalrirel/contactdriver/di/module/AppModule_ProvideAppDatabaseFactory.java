/*
 * Dagger factory that builds the Room database by calling AppModule.provideAppDatabase with a name
 * and a Context. On every get() it fetches each argument from its own Provider. It keeps no cached
 * instance, so any scoping is decided by the component that uses it.
 */
package com.dalrirel.contactdriver.di.module;

import android.content.Context;

import com.dalrirel.contactdriver.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the Room database, built from the @DatabaseInfo name and the app Context.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<String> dbNameProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<String> dbNameProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbNameProvider = dbNameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Providers are read in argument order, name first; checkNotNull throws NullPointerException
    // with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAppDatabase(dbNameProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor with these three arguments.
   */
  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<String> dbNameProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, dbNameProvider, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideAppDatabase(String, Context)}.
   */
  public static AppDatabase proxyProvideAppDatabase(AppModule instance, String dbName,
      Context context) {
    // Takes the name and Context directly instead of through Providers, with the same null check.
    return Preconditions.checkNotNull(instance.provideAppDatabase(dbName, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
