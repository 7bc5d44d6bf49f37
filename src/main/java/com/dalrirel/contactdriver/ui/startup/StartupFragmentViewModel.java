/*
 * View model whose data is the app version state, loaded from the config repository.
 */
package com.dalrirel.contactdriver.ui.startup;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.repository.ConfigRepository;

import io.reactivex.Observable;

public class StartupFragmentViewModel extends BaseAppViewModel<AppVersionState> {

	private final ConfigRepository configRepository;

	/**
	 * Package-private, so StartupFragmentModule in the same package can build it.
	 */
	StartupFragmentViewModel(SchedulerProvider schedulerProvider, ConfigRepository configRepository) {
		super(schedulerProvider);

		this.configRepository = configRepository;
	}

	@Nullable
	@Override
	protected Observable<AppVersionState> getLoadFunction() {
		// Returns the repository's observable on each call; what it emits, and when, is up to
		// ConfigRepository.
		return configRepository.checkAppVersion();
	}
}
