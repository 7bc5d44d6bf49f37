/*
 * Holds no tutorial-specific state; it only passes the SchedulerProvider to BaseAppViewModel,
 * typed with Object data to match TutorialFragment.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;

/**
 * View model for {@link TutorialFragment}
 */
public class TutorialFragmentViewModel extends BaseAppViewModel<Object> {

    TutorialFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }
}
