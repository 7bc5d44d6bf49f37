/*
 * An exception that can be created empty or with a code, a message and an optional description or
 * cause. All of these are handed unchanged to BaseException.
 */
package com.dalrirel.android_framework.exceptions;

import com.dalrirel.android_framework.base.rest.BaseException;

public class UnauthorizedAccessException extends BaseException {

    /**
     * Sets no code or message here, so the fields hold BaseException's no-argument defaults.
     */
    public UnauthorizedAccessException() {
    }

    public UnauthorizedAccessException(int code, String message) {
        super(code, message);
    }

    public UnauthorizedAccessException(int code, String message, String description) {
        super(code, message, description);
    }

    public UnauthorizedAccessException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
