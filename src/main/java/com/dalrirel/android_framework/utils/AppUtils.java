package com.dalrirel.android_framework.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dalrirel.android_framework.config.ContextConfig;

/**
 * Helpers about the installed app itself.
 */
public class AppUtils {

    /**
     * The installed package's versionName, or null when it cannot be read.
     */
    public static String getAppVersionName() {
        // Uses the application context, so ContextConfig must be set before this runs.
        Context context = ContextConfig.getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser when no store app is there.
     */
    public static void openPlayStoreForApp(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens the store app; without one, startActivity throws
            // ActivityNotFoundException and the web page is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This call can still throw when nothing handles https links.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
