/*
 * Checks the settings screen opened from the main drawer, using the base case's helpers to sign
 * in, open screens, wait and call the server. The first test clicks each row and inspects the
 * intent the main activity started: tap clicks and takes that intent, and assertWebView checks the
 * web view targets. The second test opens my profile first, so the profile that settings reads is
 * stored locally. It then opens settings, reads the radius row and changes it through the number
 * picker dialog. Finally it checks both the row and the profile the server returns.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.main.MainScreenTestCase;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.dialogs.NumberPickerDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings' rows open the web site, the privacy policy, the tutorial, the used libraries and
 * a problem report; the notification radius row shows the radius and changes it.
 */
public class SettingsTest extends MainScreenTestCase {

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        signedIn("settings@mail.example", "Jana", "Novak");
        View settings = openFromDrawer(AppConstants.MENU_ITEM_SETTINGS).getView();

        // The expected title for the web site row is the app_name string resolved through the main
        // activity.
        assertWebView(tap(settings, R.id.btn_web), main.getString(R.string.app_name), "https://website.example");
        assertWebView(tap(settings, R.id.btn_privacy_policy), "Privacy policy",
                "https://website.example/privacy_policy_en_plain/");
        assertEquals(TutorialActivity.class.getName(), tap(settings, R.id.btn_tutorial).getComponent().getClassName());
        assertEquals(LibrariesActivity.class.getName(), tap(settings, R.id.btn_libraries).getComponent().getClassName());

        // The report row starts an intent that carries the mail intent in EXTRA_INTENT, as a
        // chooser does, so the mail fields are read from that inner intent.
        Intent email = tap(settings, R.id.btn_report_problem).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"info@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // Under Robolectric the device model reads as "Robolectric"; the body itself is the
        // assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("Device model: Robolectric") && body.contains("Android version: " + Build.VERSION.RELEASE));
    }

    @Test
    public void radiusRowShowsAndChangesTheRadius() throws Exception {
        signedIn("radius@mail.example", "Jana", "Novak");
        // My profile loads the profile that settings reads from the local store.
        openFromDrawer(AppConstants.MENU_ITEM_MY_PROFILE);
        // The profile title showing means my profile has loaded, which is what stores the radius
        // settings needs.
        waitUntil(() -> main.findViewById(R.id.txt_title).isShown());
        ((RecyclerView) main.findViewById(R.id.drawer_list)).findViewHolderForAdapterPosition(AppConstants.MENU_ITEM_SETTINGS)
                .itemView.performClick();
        // Settings is opened by clicking its drawer row directly, not through openFromDrawer;
        // idling lets the fragment transaction run before the container is read.
        idle();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.container);
        View row = settings.getView().findViewById(R.id.stolen_cars_notifications);
        // The value is read only once the row is enabled, so the test does not read it before the
        // radius has loaded.
        waitUntil(row::isEnabled);
        // The row shows the current radius, 10, which the picker must also open on.
        assertEquals("10", ((TextView) row.findViewById(R.id.settings_item_value)).getText().toString());

        row.performClick();
        idle();
        // The picker dialog is a child fragment of settings, tagged with its class name.
        View picker = settings.getChildFragmentManager().findFragmentByTag(NumberPickerDialogFragment.class.getName()).getView();
        NumberPicker number = picker.findViewById(R.id.dialog_number_picker);
        assertEquals(10, number.getValue());
        number.setValue(25);
        picker.findViewById(R.id.dialog_button_positive_text).performClick();
        // The toast text signals that the save finished; only then are the row and the server
        // checked.
        waitUntil(() -> "Notification radius saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("25", ((TextView) row.findViewById(R.id.settings_item_value)).getText().toString());
        // The profile is read back from the server with the stored access token, proving 25 was
        // saved and not only shown.
        assertEquals(25, rest("GET", "/api/myProfile", Config.get().getAccessToken(), null).getAsJsonObject()
                .getAsJsonObject("user").get("notification_radius").getAsInt());
    }

    /**
     * Clicks the row, then takes the next activity the main activity started; if the click started
     * none this gives null and the caller's assertion fails.
     */
    private Intent tap(View settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The web view target is checked by class name and by the string extras named title and url.
     */
    private static void assertWebView(Intent intent, String title, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }
}
