/*
 * Stores the signed-in user's id, access and refresh tokens, login-skipped and policy-accepted
 * flags, and a notifications token in the config shared preferences. Each value sits behind a
 * persistent PreferenceConfigProperty, so every get reads the stored preference and every set
 * writes it, with no in-memory copy. Keys carry the deployment name as a suffix, so each
 * deployment keeps its own session. logout clears the session values but leaves the policy flag
 * and notifications token as stored.
 */
package com.dalrirel.android_framework.config;

import com.dalrirel.android_framework.config.property.ConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceConfigProperty;
import com.dalrirel.android_framework.preferences.BooleanPreference;
import com.dalrirel.android_framework.preferences.IntPreference;
import com.dalrirel.android_framework.preferences.Preference;
import com.dalrirel.android_framework.preferences.StringPreference;

/**
 * Config for authentication related values.
 */
public abstract class AbstractAuthenticationConfig<DEPLOYMENT extends Enum<DEPLOYMENT>> extends AbstractAuthorityConfig<DEPLOYMENT> {

    /**
     * Base keys only: each property appends getDeploymentName(), so for a deployment named STAGING
     * the access token is stored under ACCESS_TOKENSTAGING.
     */
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String KEY_REFRESH_TOKEN = "REFRESH_TOKEN";
    private static final String KEY_LOGIN_SKIPPED = "LOGIN_SKIPPED";
    private static final String KEY_POLICY_ACCEPTED = "POLICY_ACCEPTED";
    private static final String KEY_NOTIFICATIONS_TOKEN = "NOTIFICATIONS_TOKEN";

    // Preferences

    private ConfigProperty<Integer> userId = new PreferenceConfigProperty<Integer>() {
        // Runs inside the PreferenceConfigProperty constructor while this field is initialized;
        // getDeploymentName works here because the superclass constructor has already set the
        // deployment.
        @Override
        protected Preference<Integer> onGetPreference() {
            return new IntPreference(getConfigPreferences(), KEY_USER_ID.concat(getDeploymentName()));
        }

        @Override
        public Integer onGetDefaultValue() {
            // In persistent mode get returns the preference value directly, so this null is not
            // consulted.
            return null;
        }
    };

    private ConfigProperty<String> accessToken = new PreferenceConfigProperty<String>() {
        @Override
        protected Preference<String> onGetPreference() {
            return new StringPreference(getConfigPreferences(), KEY_ACCESS_TOKEN.concat(getDeploymentName()));
        }

        @Override
        public String onGetDefaultValue() {
            return null;
        }
    };

    private ConfigProperty<String> refreshToken = new PreferenceConfigProperty<String>() {
        @Override
        protected Preference<String> onGetPreference() {
            return new StringPreference(getConfigPreferences(), KEY_REFRESH_TOKEN.concat(getDeploymentName()));
        }

        @Override
        public String onGetDefaultValue() {
            return null;
        }
    };

    private ConfigProperty<Boolean> loginSkipped = new PreferenceConfigProperty<Boolean>() {
        @Override
        protected Preference<Boolean> onGetPreference() {
            return new BooleanPreference(getConfigPreferences(), KEY_LOGIN_SKIPPED.concat(getDeploymentName()));
        }

        @Override
        public Boolean onGetDefaultValue() {
            // Not read: the persistent preference itself reads false when nothing is stored.
            return null;
        }
    };

    private ConfigProperty<Boolean> policyAccepted = new PreferenceConfigProperty<Boolean>() {
        @Override
        protected Preference<Boolean> onGetPreference() {
            return new BooleanPreference(getConfigPreferences(), KEY_POLICY_ACCEPTED.concat(getDeploymentName()));
        }

        @Override
        public Boolean onGetDefaultValue() {
            // Not read: the persistent preference itself reads false when nothing is stored.
            return null;
        }
    };

    private ConfigProperty<String> notificationsToken = new PreferenceConfigProperty<String>() {
        @Override
        protected Preference<String> onGetPreference() {
            return new StringPreference(getConfigPreferences(), KEY_NOTIFICATIONS_TOKEN.concat(getDeploymentName()));
        }

        @Override
        public String onGetDefaultValue() {
            return null;
        }
    };

    // Getters

    public Integer getUserId() {
        // Goes to the stored preference on each call rather than to an in-memory copy.
        return userId.get();
    }

    public void setUserId(Integer userId) {
        // Writes through to the stored preference, so a later config instance for the same
        // deployment reads it back.
        this.userId.set(userId);
    }

    public String getAccessToken() {
        return accessToken.get();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken.set(accessToken);
    }

    public String getRefreshToken() {
        return refreshToken.get();
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken.set(refreshToken);
    }

    /**
     * Reads false while nothing is stored.
     */
    public boolean isLoginSkipped() {
        return loginSkipped.get();
    }

    public void setLoginSkipped(boolean loginSkipped) {
        this.loginSkipped.set(loginSkipped);
    }

    /**
     * Reads false while nothing is stored.
     */
    public boolean isPolicyAccepted() {
        return policyAccepted.get();
    }

    public void setPolicyAccepted(boolean policyAccepted) {
        this.policyAccepted.set(policyAccepted);
    }

    public String getNotificationsToken() {
        return notificationsToken.get();
    }

    public void setNotificationsToken(String notificationsToken) {
        this.notificationsToken.set(notificationsToken);
    }

    // Methods

    public void logout() {
        // userId becomes -1 rather than null, so after logout getUserId gives -1 instead of
        // whatever an unset preference yields; policyAccepted and notificationsToken are kept.
        userId.set(-1);
        accessToken.set(null);
        refreshToken.set(null);
        loginSkipped.set(false);
    }

}
