/*
 * Declares to dagger.android that ConversationsFragment gets its own injector subcomponent, whose
 * bindings come from ConversationsFragmentModule.
 */
package com.dalrirel.contactdriver.ui.main.conversations;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ConversationsFragmentProvider {
    /**
     * Generates a subcomponent that injects ConversationsFragment using ConversationsFragmentModule.
     */
    @ContributesAndroidInjector(modules = ConversationsFragmentModule.class)
    abstract ConversationsFragment provideFragmentFactory();
}
