/*
 * Dagger factory that asks its Provider for an AppDbHelper and passes it through
 * AppModule.provideDbHelper to obtain the DbHelper binding.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.data.db.AppDbHelper;
import com.dalrirel.contactdriver.data.db.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that exposes the AppDbHelper as the DbHelper interface.
 */
public final class AppModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final AppModule module;

  private final Provider<AppDbHelper> appDbHelperProvider;

  public AppModule_ProvideDbHelperFactory(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    // Each get() asks the Provider for a helper. Whether that is a new instance depends on how
    // AppDbHelper is scoped, which this class does not decide.
    return Preconditions.checkNotNull(module.provideDbHelper(appDbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDbHelperFactory create(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return new AppModule_ProvideDbHelperFactory(module, appDbHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideDbHelper(AppDbHelper)}.
   */
  public static DbHelper proxyProvideDbHelper(AppModule instance, AppDbHelper appDbHelper) {
    // Takes the AppDbHelper directly instead of through a Provider, with the same null check.
    return Preconditions.checkNotNull(instance.provideDbHelper(appDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
