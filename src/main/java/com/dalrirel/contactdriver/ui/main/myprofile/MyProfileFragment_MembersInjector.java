/*
 * Fills MyProfileFragment's injected fields: the two logger fields declared on BaseAppFragment and
 * the fragment's own viewModel. Each field has its own Provider, read once per injectMembers call.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<MyProfileFragmentViewModel> viewModelProvider;

  public MyProfileFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<MyProfileFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyProfileFragment> create(
      Provider<RestLogger> restLoggerProvider, Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<MyProfileFragmentViewModel> viewModelProvider) {
    return new MyProfileFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  /**
   * The base-class fields are set first, then viewModel. getViewModel() returns that field, so
   * injection must finish before it is called.
   */
  @Override
  public void injectMembers(MyProfileFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly. This works because viewModel is package-private and this class is
   * in the same package.
   */
  public static void injectViewModel(MyProfileFragment instance,
      MyProfileFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
