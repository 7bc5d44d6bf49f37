/*
 * Declares a single Retrofit GET that fetches the stolen cars list as a StolenCarsResponse
 * Observable, authorized by the caller's Authorization header.
 */
package com.dalrirel.contactdriver.services.rest.restapi;

import androidx.annotation.NonNull;

import com.dalrirel.contactdriver.data.rest.response.StolenCarsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface StolenCarsRestApi {

	/**
	 * Takes no query or body, so only headers are sent.
	 */
	@GET("/api/stolenCars")
	@NonNull
	Observable<StolenCarsResponse> getStolenCars(@Header("Authorization") String authorization,
	                                             @Header("os") String os,
	                                             @Header("locale") String locale);
}
