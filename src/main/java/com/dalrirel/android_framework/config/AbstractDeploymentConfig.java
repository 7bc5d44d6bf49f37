/*
 * Holds the deployment chosen by the subclass's onGetDeployment when the object is built;
 * getDeploymentName returns its enum toString, which subclasses append to preference keys.
 */
package com.dalrirel.android_framework.config;

/**
 * Config for deployment related values.
 */
public abstract class AbstractDeploymentConfig<DEPLOYMENT extends Enum<DEPLOYMENT>> extends ReportRecipientConfig {

    public static final String KEY_DEPLOYMENT = "deployment";

    // Variables

    private final DEPLOYMENT deployment = onGetDeployment();

    AbstractDeploymentConfig() {}

    // Getters

    public String getDeploymentName() {
        return deployment.toString();
    }

    public DEPLOYMENT getDeployment() {
        return deployment;
    }

    // Implementations

    protected abstract DEPLOYMENT onGetDeployment();

}
