/*
 * Static helpers that describe the device, each reaching system services and settings through
 * ContextConfig's application context.
 */
package com.dalrirel.android_framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dalrirel.android_framework.config.ContextConfig;

import java.util.Locale;

public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Reads ANDROID_ID from the system's secure settings; the lint warning about hardware ids
        // is suppressed for this call.
        return Settings.Secure.getString(ContextConfig.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceOs() {
        return "android";
    }

    public static String getDeviceLocale() {
        // Gives only the language part of the default locale, for example "en" when the locale is
        // English (United States).
        return Locale.getDefault().getLanguage().toLowerCase();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextConfig.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing connectivity service and a missing active network both yield false. Otherwise
        // the result is whether the active network reports itself connected.
        NetworkInfo networkInfo = (connectivityManager != null)
                ? connectivityManager.getActiveNetworkInfo()
                : null;

        return networkInfo != null && networkInfo.isConnected();
    }
}
