/*
 * Wraps the authorization REST calls: sign-up, the three sign-in routes, token refresh and
 * push-notification registration. Each public method reads the device locale and calls the
 * matching AuthorizationRestApi method with the platform "android" and a JSON content type. It
 * routes any failure through the base class's throwException and maps the response to its payload.
 * Only registerNotifications attaches the stored access token; the sign-in and refresh calls send
 * none.
 */
package com.dalrirel.contactdriver.services.rest;

import com.dalrirel.android_framework.base.rest.BaseService;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.data.rest.request.LoginEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.LoginFacebookBody;
import com.dalrirel.contactdriver.data.rest.request.LoginGoogleBody;
import com.dalrirel.contactdriver.data.rest.request.RefreshAccessTokenBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterNotificationsBody;
import com.dalrirel.contactdriver.data.rest.response.LoginResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.LoginData;
import com.dalrirel.contactdriver.services.rest.restapi.AuthorizationRestApi;
import com.dalrirel.dewistshared.config.Config;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AuthorizationService extends BaseService<AuthorizationRestApi> {

    public AuthorizationService(Retrofit retrofit) {
        super(retrofit, AuthorizationRestApi.class);
    }

    public Observable<LoginData> registerEmailAndPassword(RegisterEmailAndPasswordBody body) {
        // The locale is read when the method is called, not when the Observable is subscribed, so
        // a stream built now and subscribed later still carries this value.
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .registerUsernameAndPassword("android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(LoginResponse::getData);
    }

    public Observable<LoginData> loginEmailAndPassword(LoginEmailAndPasswordBody body) {
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .loginUsernameAndPassword("android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(LoginResponse::getData);
    }

    public Observable<LoginData> loginFacebook(LoginFacebookBody body) {
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .loginFacebook("android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(LoginResponse::getData);
    }

    public Observable<LoginData> loginGoogle(LoginGoogleBody body) {
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .loginGoogle("android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(LoginResponse::getData);
    }

    public Observable<LoginData> refreshAccessToken(RefreshAccessTokenBody body) {
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .refreshAccessToken("android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e, true))
                .map(LoginResponse::getData);
    }

    public Observable<Boolean> registerNotifications(RegisterNotificationsBody body) {
        // The token is taken from Config when this method runs, so a token refreshed after the
        // Observable is built is not picked up by it.
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .registerNotifications(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(response -> true);
    }
}
