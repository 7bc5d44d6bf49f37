/*
 * Registers MyProfileEditFragment for Android injection, giving its injector the bindings of
 * MyProfileEditFragmentModule, including the view model.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MyProfileEditFragmentProvider {

    @ContributesAndroidInjector(modules = {MyProfileEditFragmentModule.class})
    abstract MyProfileEditFragment provideFragmentFactory();
}
