/*
 * Dagger qualifier annotation that separates bindings of the same type; runtime retention keeps it
 * readable by reflection.
 */
package com.dalrirel.contactdriver.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseInfo {
}
