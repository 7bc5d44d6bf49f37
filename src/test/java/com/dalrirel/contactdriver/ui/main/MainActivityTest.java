/*
 * Robolectric tests of the main activity for a signed-in user plus a second peer from the two-user
 * base class. The first test has the peer send two messages and waits for the drawer's first row
 * to show the unread count. It then clicks drawer rows, checking each toolbar title and the
 * fragment in the container, and finally clicks the logout row. The second test opens the activity
 * straight onto Stolen cars with a car built from the peer's report and checks that the map page
 * shows the car's license.
 */
package com.dalrirel.contactdriver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.TwoUsersTestCase;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragment;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragment;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragment;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.DateTimeUtils;
import com.google.gson.Gson;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends TwoUsersTestCase {

    @Test
    public void drawerSwitchesScreensShowsUnreadCountAndLogsOut() throws Exception {
        user("Bob", "Kim", "MA100");
        Peer ann = peer("Ann", "Lee", null);
        // The peer joins with MA100, the license the user was created with on the line above.
        ann.join(ann.id, "MA100", 0);
        // Exactly two messages are sent here, which is why the drawer count below must read "2".
        for (int i = 1; i <= 2; i++) {
            ann.say("ContactDriver_PredefinedMessage_" + i, DateTimeUtils.formatDateTimeToISO8601(new Date()));
            ann.next("message");
        }
        MainActivity main = main();
        RecyclerView drawer = main.findViewById(R.id.drawer_list);
        waitUntil(() -> ((TextView) row(drawer, 0).findViewById(R.id.txt_count)).getText().toString().equals("2"));
        assertEquals(View.VISIBLE, row(drawer, 0).findViewById(R.id.txt_count).getVisibility());

        String[] titles = {"Messages", "My Account", "Stolen cars", "Settings"};
        Class<?>[] screens = {ConversationsFragment.class, MyProfileFragment.class, StolenCarsFragment.class, SettingsFragment.class};
        // Each position indexes both arrays. Visiting 0 last checks that Messages comes back after
        // another screen was shown. Position 4 is never clicked, and 5 is the logout row used
        // below.
        for (int item : new int[]{1, 2, 3, 0}) {
            row(drawer, item).performClick();
            // Lets the fragment transaction run before the title and the container are read.
            idle();
            assertEquals(titles[item], main.getSupportActionBar().getTitle());
            assertTrue(screens[item].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        }

        row(drawer, 5).performClick();
        // The token and started-activity checks are made only once the activity is finishing.
        waitUntil(main::isFinishing);
        assertTrue(TextUtils.isEmpty(Config.get().getAccessToken()));
        assertEquals(StartupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensStolenCarsOnTheCarsMap() throws Exception {
        Peer cid = peer("Cid", "Roe", "MA200");
        CarEntity car = new CarEntity(new Gson().fromJson(cid.reportStolen(), CarData.class));
        user("Dan", "Fox", null);

        // Position 2 is the "Stolen cars" entry of the first test's title array, which the title
        // assert confirms.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), 2, car)).setup().get();
        assertEquals("Stolen cars", main.getSupportActionBar().getTitle());
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager's adapter is null until it is set. Page 1 is the one whose child fragment is
        // read as the map below.
        waitUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> "MA200".equals(((TextView) map.getView().findViewById(R.id.txt_license)).getText().toString()));
    }
}
