/*
 * Declares, through ContributesAndroidInjector, an injector for StolenCarsListFragment that
 * installs StolenCarsListFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class StolenCarsListFragmentProvider {

    @ContributesAndroidInjector(modules = StolenCarsListFragmentModule.class)
    abstract StolenCarsListFragment provideFragmentFactory();

}
