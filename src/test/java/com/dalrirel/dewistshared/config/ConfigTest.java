/*
 * Checks how Config resolves the deployment from stored preferences and what each deployment's
 * values hold. Before each test every preference is cleared, so each test starts as a fresh
 * install. Config.get() is called again after each preference write, so each read reflects the
 * stored deployment key.
 */
package com.dalrirel.dewistshared.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrirel.android_framework.config.AbstractDeploymentConfig;
import com.dalrirel.android_framework.config.ContextConfig;
import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.config.property.PreferenceConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceMode;
import com.dalrirel.android_framework.preferences.EnumPreference;
import com.dalrirel.android_framework.preferences.Preference;
import com.dalrirel.android_framework.preferences.StringPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The deployment config and its preferences, as the app reads them on start and after login.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    /**
     * Sets the context before the preferences are reached through it, then clears them so earlier
     * tests leave nothing behind.
     */
    @Before
    public void freshInstall() {
        ContextConfig.setApplicationContext(RuntimeEnvironment.getApplication());
        SharedPreferencesConfig.getConfigPreferences().edit().clear().commit();
    }

    @Test
    public void freshInstallUsesTheDefaultTestDeploymentWithPolicyNotAccepted() {
        Config config = Config.get();

        // With no stored key, the deployment is TEST and the authority points to the staging
        // service.
        assertEquals(Deployment.TEST, config.getDeployment());
        assertEquals("https://staging.service.example/", config.getAuthorityBaseUrl());
        assertFalse(config.isPolicyAccepted());
        assertNull(config.getAccessToken());
    }

    @Test
    public void storedDeploymentSwitchesTheConfigAndKeepsValuesPerDeployment() {
        // Both values are written under the TEST deployment.
        Config.get().setAccessToken("test-token");
        Config.get().setPolicyAccepted(true);

        // Switching to PRODUCTION makes the token read as null and the policy as unaccepted, so
        // values are kept per deployment.
        SharedPreferencesConfig.getConfigPreferences().edit().putString(AbstractDeploymentConfig.KEY_DEPLOYMENT, "PRODUCTION").commit();

        assertEquals(Deployment.PRODUCTION, Config.get().getDeployment());
        assertNull(Config.get().getAccessToken());
        assertFalse(Config.get().isPolicyAccepted());

        // Removing the key falls back to TEST, and its earlier values read back unchanged.
        SharedPreferencesConfig.getConfigPreferences().edit().remove(AbstractDeploymentConfig.KEY_DEPLOYMENT).commit();

        assertEquals("test-token", Config.get().getAccessToken());
        assertTrue(Config.get().isPolicyAccepted());
    }

    @Test
    public void logoutClearsTheSessionButKeepsThePolicy() {
        Config config = Config.get();
        config.setUserId(7);
        config.setAccessToken("access");
        config.setRefreshToken("refresh");
        config.setPolicyAccepted(true);

        // Logout resets the user id to -1, clears both tokens and the login-skipped flag, but
        // keeps the policy acceptance.
        config.logout();

        assertEquals(Integer.valueOf(-1), Config.get().getUserId());
        assertNull(Config.get().getAccessToken());
        assertNull(Config.get().getRefreshToken());
        assertFalse(Config.get().isLoginSkipped());
        assertTrue(Config.get().isPolicyAccepted());
    }

    @Test
    public void anInMemoryPropertyKeepsWhatWasSetBeforeItsFirstRead() {
        // An EXPOSED property backed by the "url" preference, with its own default.
        PreferenceConfigProperty<String> url = new PreferenceConfigProperty<String>(PreferenceMode.EXPOSED) {
            @Override
            protected Preference<String> onGetPreference() {
                return new StringPreference(SharedPreferencesConfig.getConfigPreferences(), "url");
            }

            @Override
            public String onGetDefaultValue() {
                return "https://default.example";
            }
        };

        // The value is set before any read, and the read returns it rather than the default.
        url.set("https://set.example");

        assertEquals("https://set.example", url.get());
    }

    /**
     * toString differs from the constant's name, so reading back must map the stored value to DARK
     * despite the custom text.
     */
    private enum Shade {
        DARK;

        @Override
        public String toString() {
            return "Dark shade";
        }
    }

    @Test
    public void anEnumWithItsOwnToStringIsReadBack() {
        // A preference stored under its own key in the same cleared preferences.
        EnumPreference<Shade> shade = new EnumPreference<>(SharedPreferencesConfig.getConfigPreferences(), "shade", Shade.class);

        shade.set(Shade.DARK);

        assertEquals(Shade.DARK, shade.get());
    }
}
