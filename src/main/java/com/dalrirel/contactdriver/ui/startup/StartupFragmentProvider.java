/*
 * Declares that StartupFragment gets its own injector, built with StartupFragmentModule.
 */
package com.dalrirel.contactdriver.ui.startup;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StartupFragmentProvider {

	@ContributesAndroidInjector(modules = StartupFragmentModule.class)
	abstract StartupFragment provideFragmentFactory();
}
