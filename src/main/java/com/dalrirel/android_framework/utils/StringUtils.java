/*
 * String helpers: resource lookup by id or by a composed name through ContextConfig's application
 * context, plus a length cap used by both log buffers.
 */
package com.dalrirel.android_framework.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalrirel.android_framework.config.ContextConfig;

public class StringUtils {

    public static final String EMPTY_STRING = "";

    public static String getString(@StringRes final int resId) {
        Context context = ContextConfig.getApplicationContext();

        // Id 0 stands for no resource and returns "" without asking the context.
        return resId == 0 ? EMPTY_STRING : context.getString(resId);
    }

    public static String getStringByName(@NonNull final String contextPrefix, @NonNull final String name) {
        final Context context = ContextConfig.getApplicationContext();
        // The replace calls bind to name before the concatenation, so only name is changed and
        // contextPrefix must already be a valid resource name. For example, prefix "cat_" with
        // "Home & Garden" gives "cat_Home___Garden".
        final String stringResName = contextPrefix + name
                .replace(" ", "_")
                .replace(")", "_")
                .replace("(", "_")
                .replace("&", "_")
                .replace("-", "_")
                .replace("/", "_");
        final @StringRes int stringResId = context.getResources()
                .getIdentifier(stringResName, "string", context.getPackageName());

        // getIdentifier returns 0 when no such string exists; then the unchanged name is returned,
        // so unknown names display as given.
        return stringResId == 0 ? name : context.getString(stringResId);
    }

    public static String trimEndOfString(String str, final int maxLength) {
        // A string of exactly maxLength takes the substring branch and comes back with the same
        // content. A longer one keeps its first maxLength characters; a null str throws
        // NullPointerException.
        if (str.length() < maxLength) {
            return str;
        } else {
            return str.substring(0, maxLength);
        }
    }
}
