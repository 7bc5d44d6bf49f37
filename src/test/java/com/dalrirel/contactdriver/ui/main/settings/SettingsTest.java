package com.dalrirel.contactdriver.ui.main.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.main.MainScreenTestCase;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.utils.AppConstants;

import org.junit.Test;

/**
 * The settings' rows open the web site, the privacy policy, the tutorial, the used libraries and
 * a problem report; the notification radius row stays disabled.
 */
public class SettingsTest extends MainScreenTestCase {

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        signedIn("settings@mail.example", "Jana", "Novak");
        View settings = openFromDrawer(AppConstants.MENU_ITEM_SETTINGS).getView();
        assertFalse(settings.findViewById(R.id.stolen_cars_notifications).isEnabled());

        assertWebView(tap(settings, R.id.btn_web), main.getString(R.string.app_name), "https://website.example");
        assertWebView(tap(settings, R.id.btn_privacy_policy), "Privacy policy",
                "https://website.example/privacy_policy_en_plain/");
        assertEquals(TutorialActivity.class.getName(), tap(settings, R.id.btn_tutorial).getComponent().getClassName());
        assertEquals(LibrariesActivity.class.getName(), tap(settings, R.id.btn_libraries).getComponent().getClassName());

        Intent email = tap(settings, R.id.btn_report_problem).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"info@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Device model: Robolectric") && body.contains("Android version: " + Build.VERSION.RELEASE));
    }

    private Intent tap(View settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertWebView(Intent intent, String title, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }
}
