/*
 * Keeps one config object matching the deployment stored in shared preferences.
 * getCurrentDeployment reads the stored enum under KEY_DEPLOYMENT, falling back to
 * onGetDefaultDeployment, and getConfig asks the factory for a new config whenever that deployment
 * differs from the cached one's. Changing the stored deployment therefore swaps the config on the
 * next getConfig call.
 */
package com.dalrirel.android_framework.config;

import com.dalrirel.android_framework.config.property.ConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceConfigProperty;
import com.dalrirel.android_framework.preferences.EnumPreference;
import com.dalrirel.android_framework.preferences.Preference;

public abstract class AbstractDeploymentConfigManager<CONFIG extends AbstractDeploymentConfig, DEPLOYMENT extends Enum<DEPLOYMENT>> {

    // Variables

    private static AbstractDeploymentConfigManager mInstance;
    private static Class<AbstractDeploymentConfigManager> mConfigManagerClass;

    private DEPLOYMENT mDeployment = onGetDefaultDeployment();
    private Class<DEPLOYMENT> mDeploymentClass;

    private ConfigProperty<DEPLOYMENT> currentDeployment;

    private CONFIG mConfig;

    private AbstractDeploymentConfigFactory<CONFIG, DEPLOYMENT> deploymentConfigFactory = onGetDeploymentConfigFactory();

    /* Constructors and Initializations */

    public AbstractDeploymentConfigManager(Class<DEPLOYMENT> deploymentClass) {
        mDeploymentClass = deploymentClass;
    }

    /* Getters */

    protected DEPLOYMENT getCurrentDeployment() {
        // Built on first use rather than in a field initializer, so shared preferences, and with
        // them the application context, are only needed once a deployment is requested.
        if (currentDeployment == null) {
            currentDeployment = new PreferenceConfigProperty<DEPLOYMENT>() {
                @Override
                protected Preference<DEPLOYMENT> onGetPreference() {
                    return new EnumPreference<>(SharedPreferencesConfig.getConfigPreferences(),
                            AbstractDeploymentConfig.KEY_DEPLOYMENT, mDeploymentClass);
                }

                @Override
                public DEPLOYMENT onGetDefaultValue() {
                    return onGetDefaultDeployment();
                }
            };
        }

        return currentDeployment.get() != null ? currentDeployment.get() : onGetDefaultDeployment();
    }

    public CONFIG getConfig() {
        if (mConfig == null || getCurrentDeployment() != mConfig.getDeployment()) {
            // The factory's base create always throws IllegalStateException, so the subclass's
            // factory must override it for each deployment value.
            mConfig = deploymentConfigFactory.create(getCurrentDeployment());
        }

        return mConfig;
    }

    public abstract DEPLOYMENT onGetDefaultDeployment();

    public abstract AbstractDeploymentConfigFactory onGetDeploymentConfigFactory();

}
