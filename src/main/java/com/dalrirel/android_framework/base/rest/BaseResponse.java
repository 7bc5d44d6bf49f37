/*
 * Holds the status, code and message that Gson fills from a server response by their serialized
 * names, exposed through getters only. A response without a code reads as 0, and one without
 * status or message reads as null.
 */
package com.dalrirel.android_framework.base.rest;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every server response shares: status, code and message.
 */
public class BaseResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
