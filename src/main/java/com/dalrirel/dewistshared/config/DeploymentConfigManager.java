/*
 * Process-wide config manager, built lazily as a single instance. It tells the framework base
 * class which enum lists the deployments, which factory builds their configs and which deployment
 * to use by default. Config.get() reads the active config through getInstance().
 */
package com.dalrirel.dewistshared.config;

import com.dalrirel.android_framework.config.AbstractDeploymentConfigFactory;
import com.dalrirel.android_framework.config.AbstractDeploymentConfigManager;

public class DeploymentConfigManager extends AbstractDeploymentConfigManager<Config, Deployment>
{
	// ================================================================================================================
	// INSTANCE MANAGEMENT
	// ================================================================================================================

	private static DeploymentConfigManager instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DeploymentConfigManager getInstance()
	{
		if(instance == null)
			instance = new DeploymentConfigManager();

		return instance;
	}

	// ================================================================================================================
	// CONSTRUCTORS
	// ================================================================================================================

	private DeploymentConfigManager()
	{
		// Hands the enum type to the base class along with the two overrides below.
		super(Deployment.class);
	}

	// ================================================================================================================
	// INHERITED METHODS
	// ================================================================================================================


	@Override
	public AbstractDeploymentConfigFactory onGetDeploymentConfigFactory()
	{
		// A fresh factory object is returned on each call.
		return new DeploymentConfigFactory();
	}

	@Override
	public Deployment onGetDefaultDeployment()
	{
		// TEST is the fallback when no other deployment is chosen, so TestConfig is built in that
		// case.
		return Deployment.TEST;
	}
}
