package com.dalrirel.contactdriver.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers with no better home.
 */
public final class MiscUtils {

    /**
     * Maps each item in order; a null list gives an empty one.
     */
    public static <A, B> List<B> map(List<A> list, Function<A, B> function) {
        // Always a new mutable list, never the input list.
        List<B> result = new ArrayList<>();
        if (list != null) {
            for (A item : list) {
                // Null items are passed to the function as they are, and whatever it returns, null
                // included, is kept.
                result.add(function.call(item));
            }
        }
        return result;
    }

}
