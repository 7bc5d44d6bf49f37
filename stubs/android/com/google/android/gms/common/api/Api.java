package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Api: names an API that a GoogleApiClient adds, with options of type O.
 */
public final class Api<O> {
}
