package com.dalrirel.contactdriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.config.DeploymentConfigManager;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the job tests: the app as the manifest and App start it, on a fresh install whose
 * settings point at a new backend stand-in, which runs in-process on free ports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Every registered user gets this password; the stored-password check in the logout test
     * compares against it.
     */
    protected static final String PASSWORD = "secret1";

    protected static BackendServer server;

    @Before
    public void freshInstallOnStandIn() throws Exception {
        server = new BackendServer();
        // Port 0 for both lets the system pick free ports, read back through getRestPort and
        // getSocketPort.
        server.start(0, 0);
        // A new process: the config singletons start again from the new App's preferences.
        reset(DeploymentConfigManager.class, "instance");
        reset(SharedPreferencesConfig.class, "configPreferences");
        // Must follow the reset so the values land in the new App's preferences; commit writes
        // them before the app starts reading.
        SharedPreferencesConfig.getConfigPreferences().edit()
                .putString("authority_base_url", "http://127.0.0.1:" + server.getRestPort() + "/")
                .putString("socket_url", "http://127.0.0.1:" + server.getSocketPort())
                .commit();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /**
     * Sets a static field to null; a renamed field makes getDeclaredField throw and fails the
     * setup.
     */
    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * A returning user: signed up on the stand-in with this e-mail and the password "secret1", the
     * tutorial seen and the policy accepted, as the app leaves it after a login. The launcher then
     * opens the main screen.
     */
    protected static void signedIn(String email, String name, String surname) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", PASSWORD);
        body.addProperty("name", name);
        body.addProperty("surname", surname);
        // The backend wraps every answer in "data"; register returns both tokens, the user id
        // comes from the profile.
        JsonObject tokens = rest("POST", "/api/register", null, body).getAsJsonObject();
        String accessToken = tokens.get("access_token").getAsString();
        JsonObject profile = rest("GET", "/api/myProfile", accessToken, null).getAsJsonObject();
        Config.get().setUserId(profile.getAsJsonObject("user").get("id").getAsInt());
        // First run ended and version stored, so the launch sees no version change and goes on as
        // for a returning user.
        AppVersionManager versions = new AppVersionManager();
        versions.setFirstRunEnded();
        versions.updateLastStoredAppVersion();
        Config.get().setPolicyAccepted(true);
        Config.get().setAccessToken(accessToken);
        Config.get().setRefreshToken(tokens.get("refresh_token").getAsString());
        AuthorizationManager authorizationManager = new AuthorizationManager();
        authorizationManager.generateSecureKey(RuntimeEnvironment.getApplication());
        authorizationManager.storePasswordHashed(RuntimeEnvironment.getApplication(), PASSWORD);
    }

    /** The token's user adds a red 2015 Skoda Octavia with this licence on the stand-in. */
    protected static JsonObject addCar(String token, String license, String photo) {
        JsonObject car = new JsonObject();
        car.addProperty("country_iso", "SVK");
        car.addProperty("license", license);
        car.addProperty("brand", "Skoda");
        car.addProperty("model", "Octavia");
        car.addProperty("year", "2015");
        car.addProperty("color", "Red");
        car.addProperty("photo", photo);
        return rest("POST", "/api/addCar", token, car).getAsJsonObject();
    }

    /** The data of the stand-in's answer. */
    protected static JsonElement rest(String method, String path, String token, JsonObject body) {
        // A null body sends the method without one, which OkHttp requires for GET and refuses for
        // POST and PUT.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.getRestPort() + path)
                .method(method, body == null ? null : RequestBody.create(MediaType.get("application/json"), body.toString()));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // The response is closed when the block ends; an answer that is not a JSON object throws,
        // one without "data" returns null.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the app from the launcher. */
    protected ActivityController<StartupActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the activity through create, start and resume; idle then runs the work it
        // posted.
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Starts the activity that the given activity started last, as the system would. */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call for the same start returns
        // null; the wait helpers use peek.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + intent, intent != null
                && type.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * Runs the main looper, its clock moving on 100 ms a round, until the condition holds, while the
     * app's background work goes on.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is 10 s of wall-clock time, whatever the looper clock has reached.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round moves the looper clock 100 ms, so delayed posts in the app come due; the
            // 20 ms sleep below lets background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met in the last round still passes.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void idle() {
        // Runs only the main-looper tasks already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until the given activity has started another one, or finishes. */
    protected static void waitForNext(Activity from) {
        // isFinishing also ends the wait when the activity closes without starting another.
        waitUntil(() -> from.isFinishing() || shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Hands the result of a finished activity to the activity that started it, as the system would. */
    protected static void returnResult(Activity to, Activity finished) {
        // The finished activity's own starting intent identifies which request the result answers.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
