/*
 * Produces ProductsFragmentViewModel instances for injection by calling the module's provider
 * method. get takes the scheduler from the stored provider at call time, while
 * proxyProvideFragmentViewModel takes it as an argument; both reject a null result.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductsFragmentModule_ProvideFragmentViewModelFactory implements Factory<ProductsFragmentViewModel> {
  private final ProductsFragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProductsFragmentModule_ProvideFragmentViewModelFactory(ProductsFragmentModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProductsFragmentViewModel get() {
    // checkNotNull throws with this message if the module returns null, so a null view model never
    // reaches the fragment.
    return Preconditions.checkNotNull(module.provideFragmentViewModel(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductsFragmentModule_ProvideFragmentViewModelFactory create(
      ProductsFragmentModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new ProductsFragmentModule_ProvideFragmentViewModelFactory(module, schedulerProvider);
  }

  public static ProductsFragmentViewModel proxyProvideFragmentViewModel(
      ProductsFragmentModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideFragmentViewModel(schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
