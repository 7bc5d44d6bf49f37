/*
 * An exception whose constructors always pass an int code and a message to BaseException, with an
 * optional description or cause. Handlers can read the code off the caught exception.
 */
package com.dalrirel.android_framework.exceptions;

import com.dalrirel.android_framework.base.rest.BaseException;

public class ServerConnectionException extends BaseException {

    public ServerConnectionException(int code, String message) {
        super(code, message);
    }

    public ServerConnectionException(int code, String message, String description) {
        super(code, message, description);
    }

    public ServerConnectionException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
