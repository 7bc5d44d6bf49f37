/*
 * Each test takes a fresh start past the first run to the policy screen, replays the web client's
 * callbacks as the engine would, and then presses accept or decline. openLoadedPolicy must run
 * first, because it launches the splash and stores it in the startup field. The later steps hand
 * the policy's result back to that same splash.
 */
package com.dalrirel.contactdriver.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewTest;
import com.dalrirel.dewistshared.config.Config;

import org.junit.Test;

/**
 * The privacy policy of the first start, after the tutorial: accepted, routing goes on; declined,
 * the app closes.
 */
public class PolicyFragmentTest extends AppTestCase {

    /**
     * Set by openLoadedPolicy and read afterwards by the test, which hands the policy screen's
     * result back to this splash.
     */
    private StartupActivity startup;

    @Test
    public void loadedPageAcceptedIsStoredAndRoutingGoesOn() {
        PolicyActivity policy = openLoadedPolicy(false);
        policy.findViewById(R.id.btn_accept).performClick();
        assertTrue(Config.get().isPolicyAccepted());
        // The splash routes on only once it gets the policy screen's result, which returnResult
        // delivers.
        returnResult(startup, policy);
        next(startup, LoginActivity.class);
    }

    @Test
    public void declineClosesTheApp() {
        PolicyActivity policy = openLoadedPolicy(false);
        policy.findViewById(R.id.btn_decline).performClick();
        assertFalse(Config.get().isPolicyAccepted());
        returnResult(startup, policy);
        // A declined policy leaves the flag false, and the splash finishes instead of routing on.
        assertTrue(startup.isFinishing());
    }

    @Test
    public void pageWhoseImageFailsCanStillBeAccepted() {
        // One failed request for a part of the page, such as an image, must not block acceptance.
        openLoadedPolicy(true).findViewById(R.id.btn_accept).performClick();
        assertTrue(Config.get().isPolicyAccepted());
    }

    /** The policy screen with its page loaded, finished as the web engine would, a part failed or not. */
    private PolicyActivity openLoadedPolicy(boolean partFails) {
        // Ending the first run and storing the current version stops the splash from showing the
        // tutorial, so it opens the policy screen directly.
        AppVersionManager versions = new AppVersionManager();
        versions.setFirstRunEnded();
        versions.updateLastStoredAppVersion();
        startup = launch().get();
        waitForNext(startup);
        PolicyActivity policy = next(startup, PolicyActivity.class).get();
        WebView webView = policy.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("https://policy.example/privacy_policy_en_plain/", url);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        // While the page loads the buttons stay hidden, so the policy cannot be answered before it
        // is shown.
        assertEquals(View.GONE, policy.findViewById(R.id.buttons_layout).getVisibility());
        if (partFails) {
            // request(false) reports a failed part rather than the page itself; the error argument
            // is null.
            client.onReceivedError(webView, WebViewTest.request(false), null);
        }
        client.onPageFinished(webView, url);
        // Once the page finishes, the buttons and the page both show.
        assertEquals(View.VISIBLE, policy.findViewById(R.id.buttons_layout).getVisibility());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.web_view_layout).getVisibility());
        return policy;
    }
}
