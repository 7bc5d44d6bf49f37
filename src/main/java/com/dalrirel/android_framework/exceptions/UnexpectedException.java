package com.dalrirel.android_framework.exceptions;

import com.dalrirel.android_framework.base.rest.BaseException;

/**
 * Thrown for a state the code does not expect to reach.
 */
public class UnexpectedException extends BaseException {

    /**
     * The message is passed unchanged to BaseException.
     */
    public UnexpectedException(String message) {
        super(message);
    }
}
