/*
 * Declares the authentication endpoints as a Retrofit interface. Each method is an HTTP POST to
 * its annotated path. Its body object is serialized by the Retrofit instance's converter, and the
 * os, locale and Content-Type headers come from the caller on every call. Five of the six calls
 * answer with LoginResponse, so social login, password login, registration and token refresh share
 * one response shape. With Retrofit's RxJava adapter, the request is sent on subscription and the
 * Observable emits one parsed response or an error.
 */
package com.dalrirel.contactdriver.services.rest.restapi;

import androidx.annotation.NonNull;

import com.dalrirel.contactdriver.data.rest.request.LoginEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.LoginFacebookBody;
import com.dalrirel.contactdriver.data.rest.request.LoginGoogleBody;
import com.dalrirel.contactdriver.data.rest.request.RefreshAccessTokenBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterNotificationsBody;
import com.dalrirel.contactdriver.data.rest.response.LoginResponse;
import com.dalrirel.contactdriver.data.rest.response.RegisterNotificationsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Class holding all REST calls related to authentication.
 */

public interface AuthorizationRestApi {

	/**
	 * Facebook sign-in. Like the other login, register and refresh calls, it sends no
	 * Authorization header, so it can run before any token exists.
	 */
	@POST("/api/loginFacebook")
	@NonNull
	Observable<LoginResponse> loginFacebook(@Header("os") String os,
	                                        @Header("locale") String locale,
	                                        @Header("Content-Type") String contentType,
	                                        @Body LoginFacebookBody loginFacebookBody);

	@POST("/api/loginGoogle")
	@NonNull
	Observable<LoginResponse> loginGoogle(@Header("os") String os,
	                                      @Header("locale") String locale,
	                                      @Header("Content-Type") String contentType,
	                                      @Body LoginGoogleBody loginGoogleBody);

	/**
	 * Password sign-in posts to /api/login, not to a path that matches the method name.
	 */
	@POST("/api/login")
	@NonNull
	Observable<LoginResponse> loginUsernameAndPassword(@Header("os") String os,
	                                                   @Header("locale") String locale,
	                                                   @Header("Content-Type") String contentType,
	                                                   @Body LoginEmailAndPasswordBody loginEmailAndPasswordBody);

	@POST("/api/register")
	@NonNull
	Observable<LoginResponse> registerUsernameAndPassword(@Header("os") String os,
	                                                      @Header("locale") String locale,
	                                                      @Header("Content-Type") String contentType,
	                                                      @Body RegisterEmailAndPasswordBody registerEmailAndPasswordBody);

	/**
	 * The only call in this interface that takes the Authorization header. It answers with
	 * RegisterNotificationsResponse rather than LoginResponse.
	 */
	@POST("/api/registerNotifications")
	@NonNull
	Observable<RegisterNotificationsResponse> registerNotifications(@Header("Authorization") String authorization,
	                                                                @Header("os") String os,
	                                                                @Header("locale") String locale,
	                                                                @Header("Content-Type") String contentType,
	                                                                @Body RegisterNotificationsBody registerNotificationsBody);

	/**
	 * Returns a full LoginResponse, so a refreshed session arrives in the same shape as a fresh
	 * login.
	 */
	@POST("/api/refreshAccessToken")
	@NonNull
	Observable<LoginResponse> refreshAccessToken(@Header("os") String os,
	                                             @Header("locale") String locale,
	                                             @Header("Content-Type") String contentType,
	                                             @Body RefreshAccessTokenBody refreshAccessTokenBody);
}
