/*
 * Signs a user in, launches the app to the main screen and taps the drawer entry at position 5. It
 * then checks that the main screen finishes with both tokens and the stored password hash cleared,
 * and that the start it launches goes on to login.
 */
package com.dalrirel.contactdriver.base.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;

import java.io.IOException;

import org.junit.Test;

/**
 * Logout from the main screen's drawer.
 */
public class BaseAppActivityTest extends AppTestCase {

    @Test
    public void drawerLogoutClearsSessionAndTheNewStartGoesToLogin() throws IOException {
        signedIn("ida@example.com", "Ida", "Doe");
        StartupActivity startup = launch().get();
        waitForNext(startup);
        MainActivity main = next(startup, MainActivity.class).get();
        ((RecyclerView) main.findViewById(R.id.drawer_list)).findViewHolderForAdapterPosition(5).itemView.performClick();
        waitUntil(main::isFinishing);
        assertNull(Config.get().getAccessToken());
        assertNull(Config.get().getRefreshToken());
        assertFalse(new AuthorizationManager().isPasswordEqualWithStoredPassword(main, PASSWORD));
        StartupActivity restart = next(main, StartupActivity.class).get();
        waitForNext(restart);
        // next asserts that LoginActivity is what the new start opened, now that no tokens are
        // stored.
        next(restart, LoginActivity.class);
    }
}
