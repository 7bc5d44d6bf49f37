/*
 * Checks how AppVersionManager compares the installed version name with the one stored at the last
 * run, on the fresh install AppTestCase sets up before each test. The change helper writes both
 * names directly, so each assertion sets one pair and reads one result.
 */
package com.dalrirel.android_framework.managers;

import static com.dalrirel.android_framework.managers.AppVersionManager.APP_VERSION_CHANGE_MAJOR;
import static com.dalrirel.android_framework.managers.AppVersionManager.APP_VERSION_CHANGE_MINOR;
import static com.dalrirel.android_framework.managers.AppVersionManager.APP_VERSION_CHANGE_NEW_INSTALLATION;
import static com.dalrirel.android_framework.managers.AppVersionManager.APP_VERSION_CHANGE_PATCH;
import static com.dalrirel.android_framework.managers.AppVersionManager.APP_VERSION_NO_CHANGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.contactdriver.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * How the installed version differs from the one stored at the last run.
 */
public class AppVersionManagerTest extends AppTestCase {

    private AppVersionManager versions;

    @Before
    public void manager() {
        versions = new AppVersionManager();
    }

    @Test
    public void firstRunWinsAndAnUnstoredVersionCountsAsPatch() {
        assertEquals(APP_VERSION_CHANGE_NEW_INSTALLATION, versions.getAppVersionChangeType());
        versions.setFirstRunEnded();
        // Ending the first run while no version is stored yet gives PATCH, not NEW_INSTALLATION.
        assertEquals(APP_VERSION_CHANGE_PATCH, versions.getAppVersionChangeType());
        versions.updateLastStoredAppVersion();
        // updateLastStoredAppVersion stored the current name, so both sides now match.
        assertEquals(APP_VERSION_NO_CHANGE, versions.getAppVersionChangeType());
    }

    @Test
    public void onlyAnIncreaseCounts() {
        // Without this, every call would give NEW_INSTALLATION, as the first test shows.
        versions.setFirstRunEnded();
        assertEquals(APP_VERSION_CHANGE_MAJOR, change("1.4.2", "2.0"));
        assertEquals(APP_VERSION_CHANGE_MINOR, change("1.4", "1.5"));
        assertEquals(APP_VERSION_CHANGE_PATCH, change("1.4.2", "1.4.3"));
        // 1.4 to 1.4.1 counts as a patch, so a name with no third part sits below one whose third
        // part is 1.
        assertEquals(APP_VERSION_CHANGE_PATCH, change("1.4", "1.4.1"));
        assertEquals(APP_VERSION_NO_CHANGE, change("1.4.3", "1.4.2"));
        assertEquals(APP_VERSION_NO_CHANGE, change("2.1", "1.0"));
        // A decrease, or a part that is not a number, gives NO_CHANGE rather than an error, while
        // a name with no dot at all throws.
        assertEquals(APP_VERSION_NO_CHANGE, change("1.4", "1.x"));
        assertThrows(IllegalArgumentException.class, () -> change("1.4", "2"));
    }

    private int change(String last, String current) {
        // commit writes synchronously, so the manager reads this name at once.
        SharedPreferencesConfig.getConfigPreferences().edit().putString("app_version_name", last).commit();
        Application app = RuntimeEnvironment.getApplication();
        // The manager takes the current name from the package manager, which the Robolectric
        // shadow lets the test overwrite.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = current;
        return versions.getAppVersionChangeType();
    }
}
