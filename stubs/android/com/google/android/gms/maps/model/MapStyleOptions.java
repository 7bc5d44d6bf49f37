package com.google.android.gms.maps.model;

import android.content.Context;

import java.util.Scanner;

/**
 * Stand-in for the Maps SDK's MapStyleOptions: a map style's JSON, read from a raw resource.
 */
public final class MapStyleOptions {

    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions(new Scanner(context.getResources().openRawResource(resourceId), "UTF-8").useDelimiter("\\A").next());
    }
}
