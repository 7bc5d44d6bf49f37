/*
 * Builds the splash view model from a scheduler and the config repository; with no scope
 * annotation, each request gets a new instance.
 */
package com.dalrirel.contactdriver.ui.startup;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.ConfigRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class StartupFragmentModule {

	@Provides
	StartupFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider,
																	ConfigRepository configRepository) {
		return new StartupFragmentViewModel(schedulerProvider, configRepository);
	}

}
