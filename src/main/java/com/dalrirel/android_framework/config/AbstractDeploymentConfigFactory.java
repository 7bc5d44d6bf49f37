package com.dalrirel.android_framework.config;

/**
 * Creates an instance of a deployment config that implements AbstractDeploymentConfig.
 */
public abstract class AbstractDeploymentConfigFactory<CONFIG, DEPLOYMENT extends Enum<DEPLOYMENT>> {

    /**
     * The base factory knows no deployments; subclasses override this and can fall back to super
     * for unknown values.
     */
    public CONFIG create(DEPLOYMENT deployment) {
        throw new IllegalStateException("Unknown deployment selected " + deployment);
    }

}
