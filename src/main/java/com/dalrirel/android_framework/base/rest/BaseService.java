/*
 * Serves as a base for REST services built on Retrofit. The constructor creates the API
 * implementation once, and subclasses reach it through getApi. Two helpers map failures into the
 * framework's exception types: throwException turns a raised error into an Observable error, and
 * throwExceptionIfErrorResponse throws when a response body reports an error status. In both, a
 * 401 gives an unauthorized or token-expired exception, and other codes give a server exception.
 */
package com.dalrirel.android_framework.base.rest;

import com.dalrirel.android_framework.exceptions.ServerConnectionException;
import com.dalrirel.android_framework.exceptions.ServerException;
import com.dalrirel.android_framework.exceptions.TokenExpiredException;
import com.dalrirel.android_framework.exceptions.UnauthorizedAccessException;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public abstract class BaseService<API> {

    private API api;

    protected BaseService(Retrofit retrofit, Class<API> apiClass) {
        this.api = retrofit.create(apiClass);
    }

    protected API getApi() {
        return api;
    }

    /**
     * A null token stays null rather than becoming "Bearer null", while "abc" becomes "Bearer
     * abc".
     */
    protected String getFormattedAccessToken(String token) {
        return token != null
                ? String.format("Bearer %s", token)
                : null;
    }

    protected <T> Observable<T> throwException(Throwable originalException) {
        return throwException(originalException, false);
    }

    /**
     * Returns the mapped error as an Observable instead of throwing it, so the caller can hand it
     * back into a stream. A 401 gives TokenExpiredException when returnTokenExpired is true and
     * UnauthorizedAccessException otherwise. Any other HTTP code, such as 500, gives
     * ServerException with that code.
     */
    protected <T> Observable<T> throwException(Throwable originalException, boolean returnTokenExpired) {
        if (originalException instanceof HttpException) {
            HttpException httpException = (HttpException) originalException;
            if (httpException.code() != 401) {
                return Observable.error(new ServerException(httpException.code(), httpException.getMessage()));
            } else {
                return returnTokenExpired
                        ? Observable.error(new TokenExpiredException(httpException.code(), httpException.getMessage()))
                        : Observable.error(new UnauthorizedAccessException(httpException.code(), httpException.getMessage()));
            }
        }

        if (originalException instanceof UnknownHostException) {
            // Connection failures use code -1 because no HTTP response exists.
            return Observable.error(new ServerConnectionException(-1, originalException.getMessage()));
        }

        if (originalException instanceof ConnectException) {
            return Observable.error(new ServerConnectionException(-1, originalException.getMessage()));
        }

        // Any other error is passed through unchanged.
        return Observable.error(originalException);
    }

    protected void throwExceptionIfErrorResponse(BaseResponse response) throws ServerException, UnauthorizedAccessException {
        // The comparison ignores case, so "ERROR" also matches, and a null status throws
        // NullPointerException. Unlike throwException, a 401 here always gives
        // UnauthorizedAccessException.
        if (response.getStatus().equalsIgnoreCase("error")) {
            if (response.getCode() != 401) {
                throw new ServerException(response.getCode(), response.getMessage());
            } else {
                throw new UnauthorizedAccessException(response.getCode(), response.getMessage());
            }
        }
    }

}
