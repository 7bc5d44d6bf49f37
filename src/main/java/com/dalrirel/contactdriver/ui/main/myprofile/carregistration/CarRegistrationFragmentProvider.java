/*
 * Gives the car registration fragment its own injector, which uses the fragment's view model
 * module.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CarRegistrationFragmentProvider {

    @ContributesAndroidInjector(modules = {CarRegistrationFragmentModule.class})
    abstract CarRegistrationFragment provideFragmentFactory();
}
