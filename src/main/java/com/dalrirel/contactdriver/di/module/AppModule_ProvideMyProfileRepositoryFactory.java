/*
 * Creates MyProfileRepository objects from a DbHelper and a MyProfileService, which get() resolves
 * from providers in that order before it calls the module method. Null results are rejected, and
 * construction only stores the module and the two providers.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.dalrirel.contactdriver.services.rest.MyProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMyProfileRepositoryFactory implements Factory<MyProfileRepository> {
  private final AppModule module;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * This service was itself built with a DbHelper, so under the singleton binding the repository
   * and its service share the same helper.
   */
  private final Provider<MyProfileService> myProfileServiceProvider;

  public AppModule_ProvideMyProfileRepositoryFactory(AppModule module,
      Provider<DbHelper> dbHelperProvider, Provider<MyProfileService> myProfileServiceProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.myProfileServiceProvider = myProfileServiceProvider;
  }

  @Override
  public MyProfileRepository get() {
    // The helper is resolved before the service, matching the module signature; an exception from
    // either provider propagates before the module runs.
    return Preconditions.checkNotNull(module.provideMyProfileRepository(dbHelperProvider.get(), myProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMyProfileRepositoryFactory create(AppModule module,
      Provider<DbHelper> dbHelperProvider, Provider<MyProfileService> myProfileServiceProvider) {
    return new AppModule_ProvideMyProfileRepositoryFactory(module, dbHelperProvider, myProfileServiceProvider);
  }

  /**
   * Proxies {@link AppModule#provideMyProfileRepository(DbHelper, MyProfileService)}.
   */
  public static MyProfileRepository proxyProvideMyProfileRepository(AppModule instance,
      DbHelper dbHelper, MyProfileService myProfileService) {
    return Preconditions.checkNotNull(instance.provideMyProfileRepository(dbHelper, myProfileService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
