/*
 * A callback that receives one flag telling whether internet is connected.
 */
package com.dalrirel.android_framework.internet;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isInternetConnected);
}
