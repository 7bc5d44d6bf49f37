/*
 * Declares, through ContributesAndroidInjector, a subcomponent that injects TutorialFragment with
 * TutorialFragmentModule.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TutorialFragmentProvider {

    @ContributesAndroidInjector(modules = TutorialFragmentModule.class)
    abstract TutorialFragment provideFragmentFactory();
}
