/*
 * Names the two targets a config can be built for; the manager falls back to TEST.
 */
package com.dalrirel.dewistshared.config;

public enum Deployment
{
	PRODUCTION,
	TEST
}
