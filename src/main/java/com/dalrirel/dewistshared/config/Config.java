/*
 * Shared base for the deployment-specific configs: subclasses supply the authority values, and
 * this class adds a socket URL backed by a stored string preference. Config.get() reaches the
 * active config through the DeploymentConfigManager singleton.
 */
package com.dalrirel.dewistshared.config;

import com.dalrirel.android_framework.config.AbstractAuthenticationConfig;
import com.dalrirel.android_framework.config.property.ConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceConfigProperty;
import com.dalrirel.android_framework.config.property.PreferenceMode;
import com.dalrirel.android_framework.preferences.Preference;
import com.dalrirel.android_framework.preferences.StringPreference;

public abstract class Config extends AbstractAuthenticationConfig<Deployment>
{
	/**
	 * Read like authority_base_url: a stored value overrides the default.
	 */
	private static final String KEY_SOCKET_URL = "socket_url";

	/**
	 * Builds its preference from the config preferences under KEY_SOCKET_URL, and passes the
	 * EXPOSED mode to the framework base class.
	 */
	private ConfigProperty<String> socketUrl = new PreferenceConfigProperty<String>(PreferenceMode.EXPOSED)
	{
		@Override
		protected Preference<String> onGetPreference()
		{
			return new StringPreference(getConfigPreferences(), KEY_SOCKET_URL);
		}

		@Override
		public String onGetDefaultValue()
		{
			return "https://messaging-server.example";
		}
	};

	public static Config get()
	{
		// Returns the config the manager currently holds, typed as Config by the manager's generic
		// parameter.
		return DeploymentConfigManager.getInstance().getConfig();
	}

	public String getSocketUrl()
	{
		return socketUrl.get();
	}
}
