/*
 * Holds the initiator id, license and anonymous value that describe a chat room. Each has a setter
 * and a getter, and the JSON keys equal the field names.
 */
package com.dalrirel.contactdriver.data.socket;

import com.google.gson.annotations.SerializedName;

public class ChatRoomInfo {
    /**
     * Primitive ints cannot be null, so a missing key or an unset field reads as 0.
     */
    @SerializedName("initiatorUserId")
    private int initiatorUserId;
    @SerializedName("license")
    private String license;
    @SerializedName("anonymous")
    private int anonymous;

    public void setInitiatorUserId(int initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getInitiatorUserId() {
        return initiatorUserId;
    }

    public String getLicense() {
        return license;
    }

    public int getAnonymous() {
        return anonymous;
    }
}
