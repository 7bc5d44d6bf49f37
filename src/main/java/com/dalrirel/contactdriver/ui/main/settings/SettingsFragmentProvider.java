/*
 * Declares that SettingsFragment gets its own injector, whose subcomponent installs
 * SettingsFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SettingsFragmentProvider {

    @ContributesAndroidInjector(modules = SettingsFragmentModule.class)
    abstract SettingsFragment provideFragmentFactory();
}
