/*
 * Dagger module that builds a new TutorialFragmentViewModel from the injected SchedulerProvider
 * each time the binding is requested.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class TutorialFragmentModule {

    @Provides
    TutorialFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider){
        return new TutorialFragmentViewModel(schedulerProvider);
    }
}
