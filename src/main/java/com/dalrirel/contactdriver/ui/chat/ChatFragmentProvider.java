/*
 * Makes ChatFragment injectable and installs ChatFragmentModule in its subcomponent.
 */
package com.dalrirel.contactdriver.ui.chat;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ChatFragmentProvider {
    @ContributesAndroidInjector(modules = ChatFragmentModule.class)
    abstract ChatFragment provideFragmentFactory();
}
