/*
 * Sets App's three injected fields from providers that Dagger supplies. The constructor and create
 * only keep the providers; each provider is asked for its value when injectMembers runs, and the
 * value is passed to a static setter. That setter writes App's package-private field directly,
 * which is why this class lives in App's package. The setters can also be called alone to fill a
 * single field.
 */
package com.dalrirel.contactdriver;

import android.app.Activity;
import android.app.Service;

import com.dalrirel.android_framework.utils.TimberCrashLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the App's activity and service dispatchers and its crash logger, in that order.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are kept instead of values, so nothing is built until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
  }

  /**
   * Equivalent to the constructor; callers wanting only the MembersInjector interface use this.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider) {
    return new App_MembersInjector(
        activityDispatchingAndroidInjectorProvider,
        serviceDispatchingAndroidInjectorProvider,
        timberCrashLoggerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() happens at injection time, so whether the same instance comes back on a second
    // injection depends on the provider's scoping.
    injectActivityDispatchingAndroidInjector(
        instance, activityDispatchingAndroidInjectorProvider.get());
    injectServiceDispatchingAndroidInjector(instance, serviceDispatchingAndroidInjectorProvider.get());
    injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectServiceDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
  }

  public static void injectTimberCrashLogger(App instance, TimberCrashLogger timberCrashLogger) {
    instance.timberCrashLogger = timberCrashLogger;
  }
}
