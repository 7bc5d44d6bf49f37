/*
 * Declares a single Retrofit POST that checks the app version, with only os, locale and
 * Content-Type headers and no body.
 */
package com.dalrirel.contactdriver.services.rest.restapi;

import androidx.annotation.NonNull;

import com.dalrirel.contactdriver.data.rest.response.CheckAppVersionResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ConfigRestApi {

	/**
	 * The language argument is sent as the locale header.
	 */
	@POST("/api/checkAppVersion")
	@NonNull
	Observable<CheckAppVersionResponse> checkAppVersion(
			@Header("os") String os,
			@Header("locale") String language,
			@Header("Content-Type") String contentType);
}
