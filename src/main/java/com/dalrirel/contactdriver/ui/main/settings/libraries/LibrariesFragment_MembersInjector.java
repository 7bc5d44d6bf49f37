/*
 * Fills the injected fields of a LibrariesFragment from three providers. The two loggers go
 * through the helpers of BaseAppListFragment, which declares them, and the view model is written
 * straight into the fragment's own field.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrariesFragment_MembersInjector implements MembersInjector<LibrariesFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<LibrariesFragmentViewModel> viewModelProvider;

  public LibrariesFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<LibrariesFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LibrariesFragment> create(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<LibrariesFragmentViewModel> viewModelProvider) {
    return new LibrariesFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  /**
   * Takes a value from each provider on every call, loggers first and the view model last.
   */
  @Override
  public void injectMembers(LibrariesFragment instance) {
    BaseAppListFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppListFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why that field cannot be private; code
   * that already holds a view model can use it on its own.
   */
  public static void injectViewModel(LibrariesFragment instance,
      LibrariesFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
