/*
 * Registers MyProfileFragment for Android injection, with the bindings of MyProfileFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MyProfileFragmentProvider {

    @ContributesAndroidInjector(modules = MyProfileFragmentModule.class)
    abstract MyProfileFragment provideFragmentFactory();

}
