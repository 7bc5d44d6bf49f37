/*
 * Injects a ProductsFragment by taking one instance from each of three providers. The REST logger
 * and the crash logger go to the base list fragment's injectors, and the view model is written to
 * the fragment's own field. The providers are kept from construction and queried on every
 * injectMembers call.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<RestLogger> restLoggerProvider;

  private final Provider<TimberCrashLogger> timberCrashLoggerProvider;

  private final Provider<ProductsFragmentViewModel> viewModelProvider;

  public ProductsFragment_MembersInjector(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<ProductsFragmentViewModel> viewModelProvider) {
    this.restLoggerProvider = restLoggerProvider;
    this.timberCrashLoggerProvider = timberCrashLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductsFragment> create(Provider<RestLogger> restLoggerProvider,
      Provider<TimberCrashLogger> timberCrashLoggerProvider,
      Provider<ProductsFragmentViewModel> viewModelProvider) {
    return new ProductsFragment_MembersInjector(restLoggerProvider, timberCrashLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    BaseAppListFragment_MembersInjector.injectRestLogger(instance, restLoggerProvider.get());
    BaseAppListFragment_MembersInjector.injectTimberCrashLogger(instance, timberCrashLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel in ProductsFragment must stay visible to this
   * package.
   */
  public static void injectViewModel(ProductsFragment instance,
      ProductsFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
