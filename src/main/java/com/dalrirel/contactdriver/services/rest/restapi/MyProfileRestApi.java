/*
 * Declares the signed-in user's profile, car, location and stolen-status endpoints as a Retrofit
 * interface whose methods return RxJava Observables. Every call sends the caller's Authorization,
 * os and locale headers, and every call except getMyProfile also passes a Content-Type. Car
 * creation, car update and stolen-status change all return SaveCarResponse, so their results can
 * share handling.
 */
package com.dalrirel.contactdriver.services.rest.restapi;

import androidx.annotation.NonNull;

import com.dalrirel.contactdriver.data.rest.request.ChangePasswordBody;
import com.dalrirel.contactdriver.data.rest.request.SaveCarBody;
import com.dalrirel.contactdriver.data.rest.request.StolenCarStatusBody;
import com.dalrirel.contactdriver.data.rest.request.UpdateProfileBody;
import com.dalrirel.contactdriver.data.rest.request.UserLocationBody;
import com.dalrirel.contactdriver.data.rest.response.ChangePasswordResponse;
import com.dalrirel.contactdriver.data.rest.response.DeleteCarResponse;
import com.dalrirel.contactdriver.data.rest.response.MyProfileResponse;
import com.dalrirel.contactdriver.data.rest.response.SaveCarResponse;
import com.dalrirel.contactdriver.data.rest.response.UserLocationResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MyProfileRestApi {

	/**
	 * Shares its path with updateMyProfile, and the HTTP verb alone (GET here) selects the read.
	 */
	@GET("/api/myProfile")
	@NonNull
	Observable<MyProfileResponse> getMyProfile(@Header("Authorization") String authorization,
	                                           @Header("os") String os,
	                                           @Header("locale") String locale);

	/**
	 * PUT to the same path as getMyProfile, answering with the same MyProfileResponse, so the
	 * updated profile comes back in the read's shape.
	 */
	@PUT("/api/myProfile")
	@NonNull
	Observable<MyProfileResponse> updateMyProfile(@Header("Authorization") String authorization,
	                                              @Header("os") String os,
	                                              @Header("locale") String locale,
	                                              @Header("Content-Type") String contentType,
	                                              @Body UpdateProfileBody updateProfileBody);

	/**
	 * Password change is a PUT to its own path with its own response type.
	 */
	@PUT("/api/changePassword")
	@NonNull
	Observable<ChangePasswordResponse> changePassword(@Header("Authorization") String authorization,
	                                                  @Header("os") String os,
	                                                  @Header("locale") String locale,
	                                                  @Header("Content-Type") String contentType,
	                                                  @Body ChangePasswordBody changePasswordBody);

	/**
	 * Creates a car with POST. The same SaveCarBody and SaveCarResponse types also serve
	 * updateCar.
	 */
	@POST("/api/addCar")
	@NonNull
	Observable<SaveCarResponse> addCar(@Header("Authorization") String authorization,
	                                                 @Header("os") String os,
	                                                 @Header("locale") String locale,
	                                                 @Header("Content-Type") String contentType,
	                                                 @Body SaveCarBody saveCarBody);

	/**
	 * PUT to /api/myCar with no id in the path or query, so which car to change can only travel in
	 * the body.
	 */
	@PUT("/api/myCar")
	@NonNull
	Observable<SaveCarResponse> updateCar(@Header("Authorization") String authorization,
	                                                   @Header("os") String os,
	                                                   @Header("locale") String locale,
	                                                   @Header("Content-Type") String contentType,
	                                                   @Body SaveCarBody saveCarBody);

	/**
	 * DELETE carries no body, so the car is chosen by the car_id query parameter, e.g. car_id=7. A
	 * Content-Type header is still passed.
	 */
	@DELETE("/api/deleteCar")
	@NonNull
	Observable<DeleteCarResponse> deleteCar(@Query("car_id") int carId,
	                                        @Header("Authorization") String authorization,
	                                        @Header("os") String os,
	                                        @Header("locale") String locale,
	                                        @Header("Content-Type") String contentType);

	/**
	 * Sends a location as a POST body, with the result typed as UserLocationResponse.
	 */
	@POST("/api/userLocation")
	@NonNull
	Observable<UserLocationResponse> sendUserLocation(@Header("Authorization") String authorization,
		                                       @Header("os") String os,
		                                       @Header("locale") String locale,
		                                       @Header("Content-Type") String contentType,
		                                       @Body UserLocationBody userLocationBody);

	/**
	 * Changes a car's stolen status with a PUT and, like addCar and updateCar, answers with
	 * SaveCarResponse.
	 */
	@PUT("/api/stolenStatus")
	@NonNull
	Observable<SaveCarResponse> stolenCarStatus(@Header("Authorization") String authorization,
		                  @Header("os") String os,
		                  @Header("locale") String locale,
		                  @Header("Content-Type") String contentType,
		                  @Body StolenCarStatusBody stolenCarStatusBody);
}
