/*
 * Test settings: the staging authority base URL, the report recipients and no mock base URL.
 */
package com.dalrirel.dewistshared.config;

public class TestConfig extends Config
{
	private static final String    BASE_URL            = "https://staging.service.example/";
	private static final String[] DEVELOPER_RECIPIENTS = new String[]{"dev.reports@company.example"};

	@Override
	protected Deployment onGetDeployment()
	{
		// Must agree with the TEST branch in DeploymentConfigFactory that constructs this class.
		return Deployment.TEST;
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
		// Null: no mock base URL is supplied for this deployment.
		return null;
	}
}
