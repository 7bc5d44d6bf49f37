/*
 * Dagger factory that builds a fresh AppDbHelper on every get call, fetching the AppDatabase from
 * its provider at that moment rather than when the factory itself is created.
 */
package com.dalrirel.contactdriver.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppDbHelper's @Inject constructor.
 */
public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDbHelper_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppDbHelper get() {
    return new AppDbHelper(appDatabaseProvider.get());
  }

  public static AppDbHelper_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppDbHelper_Factory(appDatabaseProvider);
  }
}
