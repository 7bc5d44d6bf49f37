/*
 * Builds AuthorizationRepository objects by first obtaining an AuthorizationService from its
 * provider and handing it to the module. The module and provider are fixed at construction, and
 * every result is checked for null.
 */
package com.dalrirel.contactdriver.di.module;

import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.services.rest.AuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthorizationRepositoryFactory implements Factory<AuthorizationRepository> {
  private final AppModule module;

  /**
   * Queried only inside get(), so creating the factory does not build a service.
   */
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public AppModule_ProvideAuthorizationRepositoryFactory(AppModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public AuthorizationRepository get() {
    // The service provider runs before the module method, so a failure while building the service
    // surfaces here rather than in repository code.
    return Preconditions.checkNotNull(module.provideAuthorizationRepository(authorizationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAuthorizationRepositoryFactory create(AppModule module,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new AppModule_ProvideAuthorizationRepositoryFactory(module, authorizationServiceProvider);
  }

  /**
   * Proxies {@link AppModule#provideAuthorizationRepository(AuthorizationService)}.
   */
  public static AuthorizationRepository proxyProvideAuthorizationRepository(AppModule instance,
      AuthorizationService authorizationService) {
    return Preconditions.checkNotNull(instance.provideAuthorizationRepository(authorizationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
