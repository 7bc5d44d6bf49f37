/*
 * Fills the injected fields of a WebViewFragment: first the two loggers declared in
 * BaseAppFragment, through that class's static helpers, and then the fragment's own viewModel,
 * through injectViewModel. Each injection pulls one value from every provider.
 */
package com.dalrirel.contactdriver.ui.webview;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<WebViewFragmentViewModel> viewModelProvider;

  public WebViewFragment_MembersInjector(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<WebViewFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<WebViewFragmentViewModel> viewModelProvider) {
    return new WebViewFragment_MembersInjector(
        restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    BaseAppFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppFragment_MembersInjector.injectTimberCrashLogger(
        instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so a view model can be set on an existing fragment without the other
   * dependencies. It writes the package-private field directly, which works only because this
   * class shares the fragment's package.
   */
  public static void injectViewModel(
      WebViewFragment instance, WebViewFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
