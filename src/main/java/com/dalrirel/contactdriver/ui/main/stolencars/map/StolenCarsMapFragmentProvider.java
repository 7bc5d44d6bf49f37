/*
 * Registers the map fragment with Dagger Android, so a subcomponent using
 * StolenCarsMapFragmentModule can inject it.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StolenCarsMapFragmentProvider {
    @ContributesAndroidInjector(modules = StolenCarsMapFragmentModule.class)
    abstract StolenCarsMapFragment provideFragmentFactory();
}
