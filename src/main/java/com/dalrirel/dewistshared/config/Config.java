package com.dalrirel.dewistshared.config;

import com.dalrirel.android_framework.config.AbstractAuthenticationConfig;

/**
 * Base for per-deployment settings; each Deployment value has one concrete subclass.
 */
public abstract class Config extends AbstractAuthenticationConfig<Deployment>
{
	public static Config get()
	{
		// Delegates to the manager singleton, so every caller gets the same active config object.
		return DeploymentConfigManager.getInstance().getConfig();
	}
}
