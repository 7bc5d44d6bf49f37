/*
 * Supplies two base URLs, each keyed without a deployment suffix. The authority URL lives in
 * memory: on its first read it takes the stored preference if one exists, otherwise the subclass's
 * onGetAuthorityBaseUrl, and keeps that value for later reads. The mock URL is read from the
 * stored preference on every call.
 */
package com.dalrirel.android_framework.config;

import com.dalrirel.android_framework.config.property.ConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceMode;
import com.dalrirel.android_framework.preferences.Preference;
import com.dalrirel.android_framework.preferences.StringPreference;

/**
 * Config for authority related values.
 */
public abstract class AbstractAuthorityConfig<DEPLOYMENT extends Enum<DEPLOYMENT>> extends AbstractDeploymentConfig<DEPLOYMENT> {

    /**
     * Unlike the authentication keys, these are not suffixed with the deployment name, so all
     * deployments share them.
     */
    private static final String KEY_AUTHORITY_BASE_URL = "authority_base_url";
    private static final String KEY_MOCK_BASE_URL = "mock_base_url";

    // Preferences

    private ConfigProperty<String> authorityBaseUrl = new PreferenceConfigProperty<String>(PreferenceMode.EXPOSED) {
        @Override
        protected Preference<String> onGetPreference() {
            return new StringPreference(getConfigPreferences(), KEY_AUTHORITY_BASE_URL);
        }

        @Override
        public String onGetDefaultValue() {
            return onGetAuthorityBaseUrl();
        }
    };

    private ConfigProperty<String> mockBaseUrl = new PreferenceConfigProperty<String>() {
        @Override
        protected Preference<String> onGetPreference() {
            return new StringPreference(getConfigPreferences(), KEY_MOCK_BASE_URL);
        }

        @Override
        public String onGetDefaultValue() {
            return onGetMockBaseUrl();
        }
    };

    /**
     * Package-private, so classes outside this package extend it only through a public subclass
     * such as AbstractAuthenticationConfig.
     */
    AbstractAuthorityConfig() {}

    // Config Properties

    public String getAuthorityBaseUrl() {
        return authorityBaseUrl.get();
    }

    public String getMockBaseUrl() {
        return mockBaseUrl.get();
    }

    // Implementations

    protected abstract String onGetAuthorityBaseUrl();

    protected abstract String onGetMockBaseUrl();

}
