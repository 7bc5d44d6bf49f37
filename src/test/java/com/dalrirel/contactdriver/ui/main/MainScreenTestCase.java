package com.dalrirel.contactdriver.ui.main;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;

import java.lang.reflect.Field;

import org.robolectric.android.controller.ActivityController;

/**
 * Base of the job tests that start on the main screen: a signed-in user's app from the launcher,
 * switched to an item of the drawer.
 */
public abstract class MainScreenTestCase extends AppTestCase {

    /**
     * Set by openFromDrawer. Subclasses read it only after that call.
     */
    protected MainActivity main;

    /**
     * Launches the app for the user signed in before and taps the drawer's item (its position is
     * the MENU_ITEM_* value); gives the fragment it shows.
     */
    protected Fragment openFromDrawer(int menuItem) {
        ActivityController<StartupActivity> startup = launch();
        // StartupActivity moves on to the main screen asynchronously, so the test waits until it
        // has started the next activity.
        waitUntil(() -> shadowOf(startup.get()).peekNextStartedActivity() != null);
        main = next(startup.get(), MainActivity.class).get();
        RecyclerView drawer = main.findViewById(R.id.drawer_list);
        // A null holder here means the drawer has not laid out that position yet.
        drawer.findViewHolderForAdapterPosition(menuItem).itemView.performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The parent fragment's child of the given type, once it has its view. */
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // A child can be attached before it creates its view. Waiting for the view lets callers
        // use getView() without a null check.
        waitUntil(() -> parent.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // If several children have the type, the first one is returned.
        return type.cast(parent.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /**
     * Pulls to refresh, as the layout does when the user drags the content down: it shows the
     * spinner and calls its listener.
     */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) only shows the spinner and does not call the listener. The private
        // listener is read by reflection and called directly. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
