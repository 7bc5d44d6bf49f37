/*
 * Forwards each authentication call to the injected AuthorizationService and returns its
 * Observable unchanged. This covers email/password registration and login, Facebook and Google
 * login, access-token refresh and push-notification registration. Nothing is cached or stored, and
 * the only state is the service reference, so what a subscriber gets depends on the service.
 */
package com.dalrirel.contactdriver.repository;

import com.dalrirel.contactdriver.data.rest.request.LoginEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.LoginFacebookBody;
import com.dalrirel.contactdriver.data.rest.request.LoginGoogleBody;
import com.dalrirel.contactdriver.data.rest.request.RefreshAccessTokenBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterNotificationsBody;
import com.dalrirel.contactdriver.data.rest.response.responsedata.LoginData;
import com.dalrirel.contactdriver.services.rest.AuthorizationService;

import io.reactivex.Observable;

public class AuthorizationRepository {

    /**
     * Sole dependency, set once in the constructor; every public method delegates to it without
     * changing the request body or the result.
     */
    private final AuthorizationService authorizationService;

    public AuthorizationRepository(AuthorizationService authorizationService) {
        this.authorizationService = authorizationService;
    }

    public Observable<LoginData> registerEmailAndPassword(RegisterEmailAndPasswordBody body) {
        return authorizationService.registerEmailAndPassword(body);
    }

    public Observable<LoginData> loginEmailAndPassword(LoginEmailAndPasswordBody body) {
        return authorizationService.loginEmailAndPassword(body);
    }

    public Observable<LoginData> loginFacebook(LoginFacebookBody body) {
        return authorizationService.loginFacebook(body);
    }

    public Observable<LoginData> loginGoogle(LoginGoogleBody body) {
        return authorizationService.loginGoogle(body);
    }

    public Observable<LoginData> refreshAccessToken(RefreshAccessTokenBody body) {
        return authorizationService.refreshAccessToken(body);
    }

    /**
     * Unlike the login calls, this yields a Boolean rather than LoginData;
     * FireBaseCloudMessagingService calls it with the device id and a fresh push token, and only
     * when an access token is already stored.
     */
    public Observable<Boolean> registerNotifications(RegisterNotificationsBody body) {
        return authorizationService.registerNotifications(body);
    }
}
