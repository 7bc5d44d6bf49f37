/*
 * An exception whose constructors forward an int code, a message and an optional description or
 * cause to BaseException. This lets callers catch it apart from the other BaseException kinds.
 */
package com.dalrirel.android_framework.exceptions;

import com.dalrirel.android_framework.base.rest.BaseException;

public class ServerException extends BaseException {

    public ServerException(int code, String message) {
        super(code, message);
    }

    public ServerException(int code, String message, String description) {
        super(code, message, description);
    }

    public ServerException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

}
