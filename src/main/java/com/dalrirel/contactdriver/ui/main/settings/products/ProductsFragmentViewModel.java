/*
 * Holds the product list for the products screen and passes the scheduler provider to the app base
 * view model.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.ui.products.Product;

import io.reactivex.Observable;

import java.util.List;

public class ProductsFragmentViewModel extends BaseAppViewModel<List<Product>> {

    ProductsFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    @Nullable
    @Override
    protected Observable<List<Product>> getLoadFunction() {
        // Defers to the base load function; products reach this view model from the fragment's
        // billing query, which sets the data directly.
        return super.getLoadFunction();
    }
}
