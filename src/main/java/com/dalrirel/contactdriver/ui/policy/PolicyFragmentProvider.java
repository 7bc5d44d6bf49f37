/*
 * Asks Dagger for a PolicyFragment injector whose subcomponent installs PolicyFragmentModule.
 */
package com.dalrirel.contactdriver.ui.policy;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PolicyFragmentProvider {

    @ContributesAndroidInjector(modules = PolicyFragmentModule.class)
    abstract PolicyFragment provideFragmentFactory();

}
