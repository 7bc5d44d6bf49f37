/*
 * Declares that LibrariesFragment gets its own Android injector, built with the bindings of
 * LibrariesFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LibrariesFragmentProvider {

    @ContributesAndroidInjector(modules = LibrariesFragmentModule.class)
    abstract LibrariesFragment provideFragmentFactory();
}
