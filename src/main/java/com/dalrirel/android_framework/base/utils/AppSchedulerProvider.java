package com.dalrirel.android_framework.base.utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's io and computation, and Android's main thread for ui.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler ui() {
        // Android views may only be touched from the main thread, so results shown in views
        // observe here.
        return AndroidSchedulers.mainThread();
    }
}
