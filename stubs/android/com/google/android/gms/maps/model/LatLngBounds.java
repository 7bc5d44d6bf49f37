package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's LatLngBounds: the area between a southwest and a northeast corner.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Unchecked here; the Maps SDK throws when southwest lies north of northeast.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
