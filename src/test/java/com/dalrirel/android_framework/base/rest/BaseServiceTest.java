/*
 * Tests of BaseService's error mapping. throwException turns an HttpException or a connection
 * failure into a failing observable that carries a framework exception, and
 * throwExceptionIfErrorResponse throws when a parsed response reports an error. A small Service
 * over an empty Api is enough, since only these inherited methods are called.
 */
package com.dalrirel.android_framework.base.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dalrirel.android_framework.exceptions.ServerConnectionException;
import com.dalrirel.android_framework.exceptions.ServerException;
import com.dalrirel.android_framework.exceptions.TokenExpiredException;
import com.dalrirel.android_framework.exceptions.UnauthorizedAccessException;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * BaseService turns HTTP and connection failures into the exceptions BaseFragment dispatches on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {

    /**
     * Empty because no endpoint is called; Retrofit only needs an interface type.
     */
    private interface Api {
    }

    private static class Service extends BaseService<Api> {
        Service() {
            // No request is sent, so the localhost base URL only satisfies Retrofit's builder.
            super(new Retrofit.Builder().baseUrl("http://localhost/").build(), Api.class);
        }
    }

    private final Service service = new Service();

    /**
     * Builds a Retrofit error with the given status code and an empty body.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    /**
     * Subscribes with a TestObserver and returns the first error; if the observable did not fail,
     * get(0) throws IndexOutOfBoundsException.
     */
    private Throwable thrown(Throwable original, boolean returnTokenExpired) {
        return service.throwException(original, returnTokenExpired).test().errors().get(0);
    }

    @Test
    public void httpErrorsMapToFrameworkExceptions() {
        // A 500 becomes a ServerException that keeps the status code.
        Throwable server = thrown(http(500), false);
        assertEquals(ServerException.class, server.getClass());
        assertEquals(500, ((ServerException) server).getCode());

        assertEquals(UnauthorizedAccessException.class, thrown(http(401), false).getClass());
        // The same 401 becomes TokenExpiredException only when returnTokenExpired is true, and
        // UnauthorizedAccessException otherwise.
        assertEquals(TokenExpiredException.class, thrown(http(401), true).getClass());
        // The one-argument overload maps a 404 to ServerException.
        assertEquals(ServerException.class, service.throwException(http(404)).test().errors().get(0).getClass());
    }

    @Test
    public void connectionFailuresMapToServerConnectionExceptionAndOthersPassThrough() {
        Throwable noHost = thrown(new UnknownHostException("no host"), false);
        assertEquals(ServerConnectionException.class, noHost.getClass());
        // Connection failures carry code -1, not an HTTP status.
        assertEquals(-1, ((ServerConnectionException) noHost).getCode());
        assertEquals(ServerConnectionException.class, thrown(new ConnectException("refused"), false).getClass());

        IllegalStateException other = new IllegalStateException("other");
        // Any other error passes through as the same instance, not wrapped.
        assertSame(other, thrown(other, false));
    }

    @Test
    public void errorBodiesThrowAndSuccessBodiesDoNot() {
        Gson gson = new Gson();
        // A success body must not throw; reaching the next statement is the check.
        service.throwExceptionIfErrorResponse(gson.fromJson("{\"status\":\"success\",\"code\":200}", BaseResponse.class));
        try {
            // An error status throws ServerException with the code and message from the body.
            service.throwExceptionIfErrorResponse(gson.fromJson("{\"status\":\"error\",\"code\":409,\"message\":\"taken\"}", BaseResponse.class));
            fail();
        } catch (ServerException e) {
            assertEquals(409, e.getCode());
            assertEquals("taken", e.getMessage());
        }
        try {
            // Upper-case ERROR still counts as an error, and code 401 in the body maps to
            // UnauthorizedAccessException rather than ServerException.
            service.throwExceptionIfErrorResponse(gson.fromJson("{\"status\":\"ERROR\",\"code\":401}", BaseResponse.class));
            fail();
        } catch (UnauthorizedAccessException expected) {
        }
    }
}
