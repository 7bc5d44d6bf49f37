/*
 * Works out how the installed app version relates to the one recorded on an earlier run, using two
 * values kept in the config SharedPreferences. getAppVersionChangeType only reads those values.
 * They change only through setFirstRunEnded and updateLastStoredAppVersion, so the same result
 * keeps coming back until the caller invokes those after acting on it. Versions are compared as
 * dot-separated integers: MAJOR.MINOR with an optional PATCH.
 */
package com.dalrirel.android_framework.managers;

import android.text.TextUtils;

import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.preferences.BooleanPreference;
import com.dalrirel.android_framework.preferences.StringPreference;
import com.dalrirel.android_framework.utils.AppUtils;

import timber.log.Timber;

public class AppVersionManager {

    public static final int APP_VERSION_CHANGE_NEW_INSTALLATION = 1;
    public static final int APP_VERSION_CHANGE_MAJOR = 2;
    public static final int APP_VERSION_CHANGE_MINOR = 3;
    public static final int APP_VERSION_CHANGE_PATCH = 4;
    public static final int APP_VERSION_NO_CHANGE = -1;

    private static final String KEY_FIRST_RUN = "first_run_app";
    private static final boolean DEFAULT_FIRST_RUN = true;

    private static final String KEY_APP_VERSION_NAME = "app_version_name";
    private static final int VERSION_INDEX_MAJOR = 0;
    private static final int VERSION_INDEX_MINOR = 1;
    private static final int VERSION_INDEX_PATCH = 2;


    /**
     * Defaults to true, so a preferences store with no entry for this key reports a new
     * installation.
     */
    private BooleanPreference mFirstRun = new BooleanPreference(SharedPreferencesConfig.getConfigPreferences(), KEY_FIRST_RUN, DEFAULT_FIRST_RUN);
    private StringPreference mLastAppVersionName = new StringPreference(SharedPreferencesConfig.getConfigPreferences(), KEY_APP_VERSION_NAME);

    public int getAppVersionChangeType() {
        if (mFirstRun.get()) {
            return APP_VERSION_CHANGE_NEW_INSTALLATION;
        } else if (!isSetLastAppVersion()) {
            return APP_VERSION_CHANGE_PATCH;
        }

        String appVersionName = AppUtils.getAppVersionName();
        String lastAppVersion = mLastAppVersionName.get();

        if (TextUtils.isEmpty(appVersionName)) {
            throw new IllegalArgumentException("Missing current app version");
        } else if (TextUtils.isEmpty(lastAppVersion)) {
            throw new IllegalArgumentException("Missing last stored app version");
        } else if (appVersionName.equals(lastAppVersion)) {
            return APP_VERSION_NO_CHANGE;
        }

        // split takes a regular expression, so the dot is escaped; "1.4.2" becomes ["1", "4",
        // "2"].
        String[] currentAppVersionSplit = appVersionName.split("\\.");
        String[] lastAppVersionSplit = lastAppVersion.split("\\.");

        // A name such as "7" yields one part and throws here instead of reaching compareVersions.
        if (currentAppVersionSplit.length < 2 || lastAppVersionSplit.length < 2) {
            throw new IllegalArgumentException("Current and last store app has to have MAJOR and MINOR version specified");
        }

        return compareVersions(currentAppVersionSplit, lastAppVersionSplit);
    }

    /**
     * Records the current name so the next getAppVersionChangeType compares against it. The new
     * value is visible to later reads at once.
     */
    public void updateLastStoredAppVersion() {
        mLastAppVersionName.set(AppUtils.getAppVersionName());
    }

    public void setFirstRunEnded() {
        mFirstRun.set(false);
    }

    private boolean isSetLastAppVersion() {
        return mLastAppVersionName.isSet();
    }

    /**
     * Parses the parts as integers. A non-numeric part, as in "1.4-beta", throws
     * NumberFormatException, which is logged and reported as NO_CHANGE. Examples: "2.0" against
     * "1.9" gives MAJOR, "1.5.0" against "1.4.9" gives MINOR, "1.4.2" against "1.4.1" gives PATCH,
     * and "1.4.1" against "1.4" gives PATCH.
     */
    private int compareVersions(String[] currentAppVersion, String[] lastAppVersion) {
        try {
            String currentVersionMajor = currentAppVersion[VERSION_INDEX_MAJOR];
            String lastVersionMajor = lastAppVersion[VERSION_INDEX_MAJOR];
            String currentVersionMinor = currentAppVersion[VERSION_INDEX_MINOR];
            String lastVersionMinor = lastAppVersion[VERSION_INDEX_MINOR];

            int curVerMajor = Integer.parseInt(currentVersionMajor);
            int lastVerMajor = Integer.parseInt(lastVersionMajor);
            int curVerMinor = Integer.parseInt(currentVersionMinor);
            int lastVerMinor = Integer.parseInt(lastVersionMinor);

            if (curVerMajor > lastVerMajor) {
                return APP_VERSION_CHANGE_MAJOR;
            } else if (curVerMinor > lastVerMinor) {
                return APP_VERSION_CHANGE_MINOR;
            } else if ((currentAppVersion.length == 3 && lastAppVersion.length == 3)) {
                int curVerPatch = Integer.parseInt(currentAppVersion[VERSION_INDEX_PATCH]);
                int lastVerPatch = Integer.parseInt(lastAppVersion[VERSION_INDEX_PATCH]);

                if (curVerPatch > lastVerPatch) {
                    return APP_VERSION_CHANGE_PATCH;
                }
            } else if (currentAppVersion.length == 3 && lastAppVersion.length == 2) {
                return APP_VERSION_CHANGE_PATCH;
            }
        } catch (NumberFormatException e) {
            Timber.e(e);
        }

        return APP_VERSION_NO_CHANGE;
    }
}
