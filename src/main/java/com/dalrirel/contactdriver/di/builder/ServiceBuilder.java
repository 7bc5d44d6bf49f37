/*
 * Lists the services that Dagger's Android support injects, giving each one its own subcomponent.
 */
package com.dalrirel.contactdriver.di.builder;

import com.dalrirel.contactdriver.services.ChatHelperService;
import com.dalrirel.contactdriver.services.FireBaseCloudMessagingService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Creates the AndroidInjector subcomponents that inject Service instances.
 */
@Module
abstract public class ServiceBuilder {

    /**
     * Neither service lists modules, so their subcomponents see only the parent component's
     * bindings and the service instance.
     */
    @ContributesAndroidInjector
    abstract FireBaseCloudMessagingService bindFireBaseCloudMessagingService();

    @ContributesAndroidInjector
    abstract ChatHelperService bindChatHelperService();
}
