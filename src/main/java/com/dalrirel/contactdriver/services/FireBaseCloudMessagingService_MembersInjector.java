/*
 * Fills the three dependency fields of a FireBaseCloudMessagingService instance under Dagger's
 * MembersInjector contract. The providers are stored at construction, either directly or through
 * create, and are only resolved when injectMembers runs. injectMembers calls get on each provider
 * and hands the value to a static setter that writes straight into the service's field. Because
 * the setters assign the fields directly, those fields on the service cannot be private.
 */
package com.dalrirel.contactdriver.services;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.manager.NotificationsManager;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseCloudMessagingService_MembersInjector implements MembersInjector<FireBaseCloudMessagingService> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public FireBaseCloudMessagingService_MembersInjector(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public static MembersInjector<FireBaseCloudMessagingService> create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new FireBaseCloudMessagingService_MembersInjector(schedulerProvider, authorizationRepositoryProvider, notificationsManagerProvider);
  }

  @Override
  public void injectMembers(FireBaseCloudMessagingService instance) {
    // Each injection asks every provider for a fresh value, so whether instances are shared
    // between services depends on the providers' own scoping. Fields are filled in this order:
    // scheduler, then repository, then notifications manager.
    injectSchedulerProvider(instance, this.schedulerProvider.get());
    injectAuthorizationRepository(instance, this.authorizationRepositoryProvider.get());
    injectNotificationsManager(instance, this.notificationsManagerProvider.get());
  }

  /**
   * Public and static so one field can be set without building an injector. There is no null
   * check, so a null value is stored as is.
   */
  public static void injectSchedulerProvider(FireBaseCloudMessagingService instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAuthorizationRepository(FireBaseCloudMessagingService instance,
      AuthorizationRepository authorizationRepository) {
    instance.authorizationRepository = authorizationRepository;
  }

  public static void injectNotificationsManager(FireBaseCloudMessagingService instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
