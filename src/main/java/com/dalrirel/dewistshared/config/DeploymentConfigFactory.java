/*
 * Maps each Deployment to the concrete config object the manager should use.
 */
package com.dalrirel.dewistshared.config;

import com.dalrirel.android_framework.config.AbstractAuthorityConfig;
import com.dalrirel.android_framework.config.AbstractDeploymentConfigFactory;

public class DeploymentConfigFactory extends AbstractDeploymentConfigFactory<AbstractAuthorityConfig, Deployment>
{
	@Override
	public AbstractAuthorityConfig create(Deployment deployment)
	{
		// Every branch must return a Config subclass, because the manager is typed on Config. A
		// null deployment throws NullPointerException at this switch.
		switch(deployment)
		{
			case TEST: return new TestConfig();

			case PRODUCTION: return new ProductionConfig();

			// No current constant reaches this branch; a newly added Deployment value falls
			// through to the base factory.
			default: return super.create(deployment);
		}
	}
}
