/*
 * Pulls the scheme, host and query parameters out of a deep-link Uri. getParameters builds its
 * Bundle from getQueryParameters, which splits the query string on '&' and '=' and decodes each
 * key and value as UTF-8.
 */
package com.dalrirel.android_framework.utils;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeepLinkParser {

    // Splits the raw query into URL-decoded key/value pairs, keeping their order
    private static Map<String, String> getQueryParameters(final Uri uri) throws UnsupportedEncodingException {
        final Map<String, String> map = new LinkedHashMap<>();
        String query = uri.getQuery();

        if (query == null) {
            return map;
        }

        // Example: the query "a=1&b&&a=2" gives {a="2", b=""}. The empty pair is dropped, and the
        // later a replaces the earlier value while the key keeps its first position.
        for (String pair : query.split("&")) {
            // An empty pair from a doubled separator is skipped; a parameter without '=' gets an
            // empty value.
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits a pair, so "x=1=2" yields key x with value "1=2".
            int indexOfEqualSign = pair.indexOf("=");
            String key = URLDecoder.decode(indexOfEqualSign < 0 ? pair : pair.substring(0, indexOfEqualSign), "UTF-8");
            String value = indexOfEqualSign < 0 ? "" : URLDecoder.decode(pair.substring(indexOfEqualSign + 1), "UTF-8");
            map.put(key, value);
        }

        return map;
    }

    public static String getScheme(@NonNull final Uri uri) {
        return uri.getScheme();
    }

    public static String getHost(@NonNull final Uri uri) {
        return uri.getHost();
    }

    public static Bundle getParameters(@NonNull final Uri uri) throws UnsupportedEncodingException {
        Bundle parameters = new Bundle();

        Map<String, String> queryParameters = getQueryParameters(uri);

        if (queryParameters == null) {
            return parameters;
        }

        // Each value goes in with putString, so numbers stay as text for the receiver to parse.
        for (String key : queryParameters.keySet()) {
            parameters.putString(key, queryParameters.get(key));
        }

        return parameters;
    }
}
