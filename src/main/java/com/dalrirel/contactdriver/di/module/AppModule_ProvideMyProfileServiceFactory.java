/*
 * Creates MyProfileService objects that pair REST calls with local storage. get() resolves
 * Retrofit and then the DbHelper from its providers, and the module passes both to the service
 * constructor, with a null result rejected.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.services.rest.MyProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideMyProfileServiceFactory implements Factory<MyProfileService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitAdapterProvider;

  /**
   * Only consulted inside get(), so the database helper is not touched when the factory itself is
   * created.
   */
  private final Provider<DbHelper> dbHelperProvider;

  public AppModule_ProvideMyProfileServiceFactory(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider, Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MyProfileService get() {
    // An exception while building either dependency propagates unchanged; only a null module
    // result is turned into a NullPointerException.
    return Preconditions.checkNotNull(module.provideMyProfileService(retrofitAdapterProvider.get(), dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMyProfileServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitAdapterProvider, Provider<DbHelper> dbHelperProvider) {
    return new AppModule_ProvideMyProfileServiceFactory(module, retrofitAdapterProvider, dbHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideMyProfileService(Retrofit, DbHelper)}.
   */
  public static MyProfileService proxyProvideMyProfileService(AppModule instance,
      Retrofit retrofitAdapter, DbHelper dbHelper) {
    return Preconditions.checkNotNull(instance.provideMyProfileService(retrofitAdapter, dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
