/*
 * An exception that passes only a message, plus an optional description or cause, straight to
 * BaseException. Unlike the other exception kinds here, its constructors take no numeric code.
 */
package com.dalrirel.android_framework.exceptions;

import com.dalrirel.android_framework.base.rest.BaseException;

public class DataNotFoundException extends BaseException {

    public DataNotFoundException(String message) {
        super(message);
    }

    public DataNotFoundException(String message, String description) {
        super(message, description);
    }

    public DataNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
