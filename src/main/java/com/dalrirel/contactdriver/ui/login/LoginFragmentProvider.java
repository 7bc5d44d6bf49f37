/*
 * Dagger module that asks for a per-fragment injector for LoginFragment, built with
 * LoginFragmentModule's bindings.
 */
package com.dalrirel.contactdriver.ui.login;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginFragmentProvider {
    @ContributesAndroidInjector(modules = LoginFragmentModule.class)
    abstract LoginFragment provideFragmentFactory();
}
