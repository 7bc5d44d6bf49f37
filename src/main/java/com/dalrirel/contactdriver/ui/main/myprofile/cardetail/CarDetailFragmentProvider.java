/*
 * Declares a Dagger Android injector for CarDetailFragment that installs CarDetailFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CarDetailFragmentProvider {

    @ContributesAndroidInjector(modules = CarDetailFragmentModule.class)
    abstract CarDetailFragment provideFragmentFactory();
}
