/*
 * Supplies the products screen's view model to injection, building a new ProductsFragmentViewModel
 * from the scheduler provider on each request.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class ProductsFragmentModule {

    @Provides
    ProductsFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider) {
        return new ProductsFragmentViewModel(schedulerProvider);
    }
}
