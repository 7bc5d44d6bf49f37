package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's UiSettings: the plain map has no toolbar to show.
 */
public final class UiSettings {

    /**
     * Ignored here; the Maps SDK shows or hides the toolbar.
     */
    public void setMapToolbarEnabled(boolean enabled) {
    }
}
