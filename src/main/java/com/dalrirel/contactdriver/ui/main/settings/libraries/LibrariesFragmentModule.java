/*
 * Supplies the libraries screen's view model, constructing a new LibrariesFragmentViewModel from
 * the injected scheduler provider on every call.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LibrariesFragmentModule {

    @Provides
    LibrariesFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider) {
        return new LibrariesFragmentViewModel(schedulerProvider);
    }
}
