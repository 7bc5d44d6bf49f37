/*
 * Injects the two logger fields of a BaseAppListFragment. The constructor or create keeps one
 * provider per field. Each injectMembers call takes a fresh get() from each provider and stores it
 * through the static inject methods, RestLogger before TimberCrashLogger. Each static method can
 * also be called directly to set one field to a supplied value.
 */
package com.dalrirel.contactdriver.base.fragment;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BaseAppListFragment_MembersInjector<HANDLER extends BaseAppHandler, ITEM, DATA extends List<ITEM>, VIEW_MODEL extends BaseAppViewModel<DATA>> implements MembersInjector<BaseAppListFragment<HANDLER, ITEM, DATA, VIEW_MODEL>> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  public BaseAppListFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
  }

  public static <HANDLER extends BaseAppHandler, ITEM, DATA extends List<ITEM>, VIEW_MODEL extends BaseAppViewModel<DATA>> MembersInjector<BaseAppListFragment<HANDLER, ITEM, DATA, VIEW_MODEL>> create(
      Provider<RestLogger> restLoggerProvider, Provider<TimberCrashLogger> timberCrashLoggerProvider) {
    return new BaseAppListFragment_MembersInjector<HANDLER, ITEM, DATA, VIEW_MODEL>(restLoggerProvider, timberCrashLoggerProvider);
  }

  /**
   * Has to run before a report is sent, because the fragment's onConfirmDialogAction passes both
   * fields to the report sender.
   */
  @Override
  public void injectMembers(BaseAppListFragment<HANDLER, ITEM, DATA, VIEW_MODEL> instance) {
    injectRestLogger(instance, restLoggerProvider.get());
    injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
  }

  public static <HANDLER extends BaseAppHandler, ITEM, DATA extends List<ITEM>, VIEW_MODEL extends BaseAppViewModel<DATA>> void injectRestLogger(
      BaseAppListFragment<HANDLER, ITEM, DATA, VIEW_MODEL> instance, RestLogger restLogger) {
    // Allowed because restLogger is package-private and this class shares its package.
    instance.restLogger = restLogger;
  }

  public static <HANDLER extends BaseAppHandler, ITEM, DATA extends List<ITEM>, VIEW_MODEL extends BaseAppViewModel<DATA>> void injectTimberCrashLogger(
      BaseAppListFragment<HANDLER, ITEM, DATA, VIEW_MODEL> instance, TimberCrashLogger timberCrashLogger) {
    // Overwrites the field with whatever value is passed in, including one supplied outside
    // injectMembers.
    instance.timberCrashLogger = timberCrashLogger;
  }
}
