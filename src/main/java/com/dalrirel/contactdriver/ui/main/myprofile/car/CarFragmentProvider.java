/*
 * Declares that CarFragment is injected through its own subcomponent, which installs
 * CarFragmentModule to supply the view model.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CarFragmentProvider {

    @ContributesAndroidInjector(modules = {CarFragmentModule.class})
    abstract CarFragment provideFragmentFactory();
}
