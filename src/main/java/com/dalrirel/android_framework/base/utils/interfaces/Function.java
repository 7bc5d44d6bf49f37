package com.dalrirel.android_framework.base.utils.interfaces;

/**
 * Single-method callback mapping one input to one output.
 */
public interface Function<I, O> {
    /**
     * Simple callback
     *
     * @param input Input value
     * @return Output value
     */
    O call(I input);
}
