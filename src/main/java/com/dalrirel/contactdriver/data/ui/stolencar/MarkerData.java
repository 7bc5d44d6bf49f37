/*
 * Bundles Google Maps marker options with a flag saying whether that marker's info window should
 * be shown; both are set once and only read afterwards.
 */
package com.dalrirel.contactdriver.data.ui.stolencar;

import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerData {
    private MarkerOptions markerOptions;
    private boolean showInfo;

    public MarkerData(MarkerOptions markerOptions, boolean showInfo) {
        this.markerOptions = markerOptions;
        this.showInfo = showInfo;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public boolean showInfo() {
        return showInfo;
    }
}
