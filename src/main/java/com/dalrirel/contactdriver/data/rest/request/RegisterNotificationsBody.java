/*
 * Gson request body pairing a device id with a notification token, serialized as device_id and
 * notification_token; both are set only in the constructor.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class RegisterNotificationsBody {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("notification_token")
    private String notificationToken;

    public RegisterNotificationsBody(String deviceId, String notificationToken) {
        this.deviceId = deviceId;
        this.notificationToken = notificationToken;
    }

}
