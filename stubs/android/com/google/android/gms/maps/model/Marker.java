package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's Marker: a pin on the map, made from its MarkerOptions.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
