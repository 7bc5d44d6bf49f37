/*
 * Builds WebViewFragmentViewModel instances for the dependency graph by resolving a
 * SchedulerProvider and passing it to the provides method of WebViewFragmentModule. get resolves
 * that dependency itself, while proxyProvideFragmentViewModel takes one already resolved; both
 * reject a null result.
 */
package com.dalrirel.contactdriver.ui.webview;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewFragmentModule_ProvideFragmentViewModelFactory
    implements Factory<WebViewFragmentViewModel> {
  private final WebViewFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WebViewFragmentModule_ProvideFragmentViewModelFactory(
      WebViewFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WebViewFragmentViewModel get() {
    // Each call resolves the scheduler provider again and calls the module anew, so every get()
    // returns a new view model; a null result throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideFragmentViewModel(schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebViewFragmentModule_ProvideFragmentViewModelFactory create(
      WebViewFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new WebViewFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  public static WebViewFragmentViewModel proxyProvideFragmentViewModel(
      WebViewFragmentModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideFragmentViewModel(schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
