/*
 * Production settings: the production authority base URL, the report recipients and no mock base
 * URL.
 */
package com.dalrirel.dewistshared.config;

public class ProductionConfig extends Config
{
	private static final String    BASE_URL            = "https://api.service.example";
	private static final String[] DEVELOPER_RECIPIENTS = new String[]{"dev.reports@mail.example"};

	@Override
	protected Deployment onGetDeployment()
	{
		// Must agree with the PRODUCTION branch in DeploymentConfigFactory that constructs this
		// class.
		return Deployment.PRODUCTION;
	}

	@Override
	protected String[] onGetReportRecipients()
	{
		return DEVELOPER_RECIPIENTS;
	}

	@Override
	protected String onGetAuthorityBaseUrl()
	{
		return BASE_URL;
	}

	@Override
	protected String onGetMockBaseUrl()
	{
		// Null: no mock base URL is supplied for production.
		return null;
	}
}
