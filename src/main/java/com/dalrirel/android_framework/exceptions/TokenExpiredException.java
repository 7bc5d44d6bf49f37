/*
 * An exception built from a code and a message with an optional description or cause, or with no
 * arguments at all. Every constructor delegates to BaseException.
 */
package com.dalrirel.android_framework.exceptions;

import com.dalrirel.android_framework.base.rest.BaseException;

public class TokenExpiredException extends BaseException {

    /**
     * Sets no code or message here, leaving every field to whatever BaseException's no-argument
     * constructor gives.
     */
    public TokenExpiredException() {
    }

    public TokenExpiredException(int code, String message) {
        super(code, message);
    }

    public TokenExpiredException(int code, String message, String description) {
        super(code, message, description);
    }

    public TokenExpiredException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
