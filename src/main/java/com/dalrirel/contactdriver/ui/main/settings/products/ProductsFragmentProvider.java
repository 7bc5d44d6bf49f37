/*
 * Gives ProductsFragment its own injector, built with ProductsFragmentModule so the fragment can
 * receive its view model.
 */
package com.dalrirel.contactdriver.ui.main.settings.products;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ProductsFragmentProvider {

    @ContributesAndroidInjector(modules = ProductsFragmentModule.class)
    abstract ProductsFragment provideFragmentFactory();
}
