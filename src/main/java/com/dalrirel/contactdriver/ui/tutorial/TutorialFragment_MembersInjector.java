/*
 * Fills a TutorialFragment's injected members for Dagger. The two loggers belong to
 * BaseAppFragment and are set through that class's injector, while the view model and
 * AppVersionManager are assigned by the static helpers here. Each provider is queried once per
 * injectMembers call, so the fragment gets whatever instance that provider yields at that moment,
 * for example a new view model from the module factory.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<TutorialFragmentViewModel> viewModelProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  public TutorialFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<TutorialFragmentViewModel> viewModelProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<TutorialFragmentViewModel> viewModelProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    return new TutorialFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider, appVersionManagerProvider);
  }

  /**
   * Base-class loggers are set first, then this class's own fields; the fragment uses
   * appVersionManager in its button listeners, so injection must happen before those buttons are
   * clicked.
   */
  @Override
  public void injectMembers(TutorialFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAppVersionManager(instance, appVersionManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because TutorialFragment declares it
   * package-private in this same package.
   */
  public static void injectViewModel(TutorialFragment instance, TutorialFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppVersionManager(TutorialFragment instance,
      AppVersionManager appVersionManager) {
    instance.appVersionManager = appVersionManager;
  }
}
