package com.dalrirel.contactdriver.base.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * An access token the backend no longer takes (a 401): refreshed with the refresh token and the
 * call repeated, or, when the refresh is refused too, the session ends with a message.
 */
public class BaseAppViewModelTest extends AppTestCase {

    private MainActivity main;

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRepeats() throws IOException {
        signedIn("fay@example.com", "Fay", "Doe");
        // "expired" is an access token the backend answers with 401.
        openMyProfileWithExpiredToken();
        // The name appears only after the refresh succeeded and the profile call was repeated.
        waitUntil(() -> "Fay Doe".equals(((TextView) main.findViewById(R.id.txt_name)).getText().toString()));
        assertNotEquals("expired", Config.get().getAccessToken());
    }

    @Test
    public void refusedRefreshLogsOutWithTheMessage() throws IOException {
        signedIn("gil@example.com", "Gil", "Doe");
        // The backend refuses this refresh token, so the 401 cannot be recovered.
        Config.get().setRefreshToken("refused");
        openMyProfileWithExpiredToken();
        waitUntil(main::isFinishing);
        // The message is shown as a toast; the latest toast must be this one.
        assertEquals(main.getString(R.string.general_message_Your_session_has_expired), ShadowToast.getTextOfLatestToast());
        assertNull(Config.get().getAccessToken());
        next(main, StartupActivity.class);
    }

    /** The main screen of a signed-in user, whose access token expires before My profile opens. */
    private void openMyProfileWithExpiredToken() {
        StartupActivity startup = launch().get();
        waitForNext(startup);
        main = next(startup, MainActivity.class).get();
        // Set after the main screen is up, so only the My profile call meets the expired token.
        Config.get().setAccessToken("expired");
        ((RecyclerView) main.findViewById(R.id.drawer_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the click's work; the backend's answer arrives later, inside waitUntil.
        idle();
    }
}
