/*
 * Defines an unchecked exception that can carry a numeric code, a message and a data string,
 * besides the usual cause. Each constructor builds the superclass message by joining the parts it
 * was given. getMessage is overridden to return only the stored message, not that joined text.
 */
package com.dalrirel.android_framework.base.rest;

import java.util.Locale;

public abstract class BaseException extends RuntimeException {

    /**
     * Stays 0 when a constructor takes no code, so it cannot be told apart from an explicit zero.
     */
    private int code;
    private String message;
    private String data;

    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
        this.message = message;
    }

    public BaseException(int code, String message) {
        // For code 404 and message "Not Found", the superclass message is "404 Not Found"; the
        // digits follow the default locale.
        super(String.format(Locale.getDefault(), "%d %s", code, message));
        this.code = code;
        this.message = message;
    }

    public BaseException(String message, String data) {
        super(String.format(Locale.getDefault(), "%s %s", message, data));
        this.message = message;
        this.data = data;
    }

    public BaseException(int code, String message, String data) {
        super(String.format(Locale.getDefault(), "%d %s %s", code, message, data));
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public BaseException(int code, Throwable cause) {
        // The message is taken from the cause, so a null cause throws NullPointerException here.
        super(String.format(Locale.getDefault(), "%d %s", code, cause.getMessage()), cause);
        this.code = code;
        this.message = cause.getMessage();
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    public BaseException(int code, String message, Throwable cause) {
        super(String.format(Locale.getDefault(), "%d %s", code, message), cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
