package com.dalrirel.android_framework.base;

/**
 * Interface used to handle events.
 */

public interface BaseHandler
{
}
