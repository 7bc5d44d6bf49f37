package com.dalrirel.android_framework.base.utils;

import io.reactivex.Scheduler;

/**
 * Abstraction over RxJava schedulers so they can be swapped, e.g. in tests.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler computation();

    /**
     * Grab a UI Scheduler
     * @return The UI scheduler
     */
    Scheduler ui();
}
