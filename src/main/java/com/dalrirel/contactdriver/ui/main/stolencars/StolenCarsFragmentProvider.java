/*
 * Declares an injector subcomponent for StolenCarsFragment that installs StolenCarsFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StolenCarsFragmentProvider {

    @ContributesAndroidInjector(modules = StolenCarsFragmentModule.class)
    abstract StolenCarsFragment provideFragmentFactory();
}
