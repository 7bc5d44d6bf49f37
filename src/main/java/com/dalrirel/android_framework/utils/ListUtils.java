/*
 * Treats a null collection the same as an empty one, so callers need no separate null check.
 */
package com.dalrirel.android_framework.utils;

import java.util.Collection;

/**
 * Helpers for collections.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
