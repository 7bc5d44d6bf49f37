/*
 * Launches the splash under different stored states and reads which screen it starts after the
 * version check. reached() launches a new splash on each call, so one test can change the config
 * between calls and see the routing change. launchUntilChecked stops at the moment the check has
 * answered, so a test can leave the screen before the splash routes.
 */
package com.dalrirel.contactdriver.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.policy.PolicyActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.dewistshared.config.Config;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The splash: the first start and the routing that follows the version check.
 */
public class StartupActivityTest extends AppTestCase {

    @Test
    public void firstStartGeneratesKeyAndOpensTutorialWhoseBackClosesApp() {
        StartupActivity startup = launch().get();
        waitForNext(startup);
        // The key file is already written when the tutorial opens.
        assertTrue(new File(startup.getFilesDir(), "key-salt.key").exists());
        TutorialActivity tutorial = next(startup, TutorialActivity.class).get();
        // Back in the tutorial returns a result that makes the splash finish rather than route on.
        tutorial.onBackPressed();
        returnResult(startup, tutorial);
        assertTrue(startup.isFinishing());
    }

    @Test
    public void routingChecksPolicyBeforeToken() {
        // With the first run over and the version stored, the tutorial is skipped. Then a missing
        // policy acceptance sends the user to the policy screen even with a token, acceptance plus
        // a token leads to the main screen, and no token leads to login.
        AppVersionManager versions = new AppVersionManager();
        versions.setFirstRunEnded();
        versions.updateLastStoredAppVersion();
        Config.get().setAccessToken("token");
        assertEquals(PolicyActivity.class.getName(), reached());
        Config.get().setPolicyAccepted(true);
        assertEquals(MainActivity.class.getName(), reached());
        Config.get().setAccessToken(null);
        assertEquals(LoginActivity.class.getName(), reached());
    }

    @Test
    public void minorUpdateShowsTutorialAgainButPatchDoesNot() {
        AppVersionManager versions = new AppVersionManager();
        versions.setFirstRunEnded();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The stored version is written straight under its preference key. An installed 1.0.1
        // differs only in the patch and goes to the policy screen, while 1.1 raises the minor
        // number and brings the tutorial back.
        SharedPreferencesConfig.getConfigPreferences().edit().putString("app_version_name", "1.0").commit();
        installed.versionName = "1.0.1";
        assertEquals(PolicyActivity.class.getName(), reached());
        installed.versionName = "1.1";
        assertEquals(TutorialActivity.class.getName(), reached());
    }

    @Test
    public void splashLeftWithinHalfASecondOfTheCheckRoutesOnlyWhenShownAgain() {
        // The splash is stopped just after the check. Idling a full second starts nothing, and the
        // routing happens only after it is restarted and resumed.
        ActivityController<StartupActivity> controller = launchUntilChecked();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        controller.restart().resume();
        waitForNext(controller.get());
        next(controller.get(), TutorialActivity.class);

        // A second splash is left by back and destroyed, so it never routes.
        controller = launchUntilChecked();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }

    /** The splash the moment the version check has answered. */
    private ActivityController<StartupActivity> launchUntilChecked() {
        ActivityController<StartupActivity> controller = launch();
        StartupFragment splash = (StartupFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Polls until the view model holds the check's answer.
        waitUntil(() -> splash.viewModel.getData().getValue() != null);
        return controller;
    }

    private String reached() {
        StartupActivity startup = launch().get();
        waitForNext(startup);
        // Reading the next started activity consumes it from the shadow.
        return shadowOf(startup).getNextStartedActivity().getComponent().getClassName();
    }
}
