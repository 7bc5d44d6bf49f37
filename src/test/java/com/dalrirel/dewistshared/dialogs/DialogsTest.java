/*
 * Drives the dialogs that DialogUtils shows inside Robolectric hosts and checks which host each
 * answer reaches. Both hosts write each callback as a line of text into the shared calls list, and
 * a test clears the list before it asserts the whole list as one string. A test first calls a
 * DialogUtils show method on an activity's manager or a host fragment's child manager. It then
 * gets the dialog's view through shownDialogView, clicks a button, and lets pending work run
 * before asserting.
 */
package com.dalrirel.dewistshared.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalrirel.dewistshared.R;
import com.dalrirel.dewistshared.data.SingleChoiceItem;
import com.dalrirel.dewistshared.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs shown through DialogUtils call back their host with the chosen action and tag.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * This list is static, so both host classes and every test share it. Each test that asserts on
     * it clears it first. Its toString joins the entries, giving for example "[activity
     * POSITIVE_BUTTON_CLICK delete_car]".
     */
    private static final List<String> calls = new ArrayList<>();

    /**
     * Receives confirm and single-choice answers shown from its own fragment manager. For a
     * single-choice answer it records the item's display name, or null when there is no item, and
     * not the tag.
     */
    public static class HostActivity extends FragmentActivity implements ConfirmDialogFragment.ConfirmDialogListener,
            SingleChoiceDialogFragment.SingleChoiceDialogListener {
        @Override
        public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction action, String tag) {
            calls.add("activity " + action + " " + tag);
        }

        @Override
        public void onSingleChoiceDialogAction(SingleChoiceDialogFragment.SingleChoiceDialogAction action, SingleChoiceItem item, String tag) {
            calls.add("activity " + action + " " + (item == null ? null : item.getDisplayName()));
        }
    }

    /**
     * Receives answers from dialogs shown on its child fragment manager. It brackets the message
     * tag, so an empty tag reads "[]".
     */
    public static class HostFragment extends Fragment implements ConfirmDialogFragment.ConfirmDialogListener,
            MessageDialogFragment.MessageDialogListener {
        @Override
        public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction action, String tag) {
            calls.add("fragment " + action + " " + tag);
        }

        @Override
        public void onMessageDialogAction(String tag) {
            calls.add("fragment message [" + tag + "]");
        }
    }

    /**
     * JUnit builds a new test object for each test method, so each test gets a freshly set-up
     * activity.
     */
    private final HostActivity activity = Robolectric.setupActivity(HostActivity.class);

    /**
     * The show call only commits a transaction, so the dialog is not found until pending
     * transactions run. The lookup expects the dialog to be tagged with its class's full name. If
     * no such fragment exists, getView is called on null and throws.
     */
    private View shownDialogView(FragmentManager fragmentManager, Class<?> dialogClass) {
        fragmentManager.executePendingTransactions();
        return fragmentManager.findFragmentByTag(dialogClass.getName()).getView();
    }

    /**
     * commitNow attaches the fragment at once, so its child fragment manager can show dialogs
     * right away.
     */
    private HostFragment addHostFragment() {
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        return fragment;
    }

    @Test
    public void confirmAnswerReachesTheActivityWithItsTagAndCloses() {
        calls.clear();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DialogUtils.showConfirmDialog("Delete", "Delete the car?", "Yes", "No", fragmentManager, "delete_car");

        View view = shownDialogView(fragmentManager, ConfirmDialogFragment.class);
        assertEquals("Delete the car?", ((TextView) view.findViewById(R.id.dialog_message)).getText().toString());
        view.findViewById(R.id.dialog_button_positive_text).performClick();
        // Runs the dismissal, so the null check below sees the dialog removed.
        fragmentManager.executePendingTransactions();

        assertEquals("[activity POSITIVE_BUTTON_CLICK delete_car]", calls.toString());
        assertNull(fragmentManager.findFragmentByTag(ConfirmDialogFragment.class.getName()));
    }

    @Test
    public void confirmShownFromAFragmentAnswersThatFragmentWithResourceTexts() {
        calls.clear();
        // The activity also implements the confirm listener, so the "fragment" prefix shows that
        // the answer goes to the fragment that showed the dialog.
        FragmentManager fragmentManager = addHostFragment().getChildFragmentManager();
        DialogUtils.showConfirmDialog(R.string.libs_dialog_loading, R.string.libs_stateful_empty, R.string.libs_dialog_button_ok,
                R.string.libs_dialog_button_cancel, fragmentManager, "retry");

        View view = shownDialogView(fragmentManager, ConfirmDialogFragment.class);
        // The dialog resolves the resource id itself, so the title is compared with the same
        // string looked up through the activity.
        assertEquals(activity.getString(R.string.libs_dialog_loading), ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        view.findViewById(R.id.dialog_button_negative_text).performClick();

        assertEquals("[fragment NEGATIVE_BUTTON_CLICK retry]", calls.toString());
    }

    @Test
    public void messageWithoutTagCallsBackWithAnEmptyTag() {
        calls.clear();
        FragmentManager fragmentManager = addHostFragment().getChildFragmentManager();
        // The call passes no tag, and the callback gets an empty string, which is recorded as
        // "[fragment message []]".
        DialogUtils.showMessageDialog("Error", "Try again", "OK", fragmentManager);

        shownDialogView(fragmentManager, MessageDialogFragment.class).findViewById(R.id.dialog_button_positive_text).performClick();

        assertEquals("[fragment message []]", calls.toString());
    }

    @Test
    public void singleChoiceShowsTheCallersErrorWhenNothingIsChosen() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // With an empty list and preset -1 nothing is chosen, so OK shows the given error text
        // instead of answering. This test neither clears nor checks calls.
        DialogUtils.showSingleChoiceDialog("Country", "Search", "Pick a country", "OK", "Cancel", new ArrayList<>(), -1, fragmentManager);

        View view = shownDialogView(fragmentManager, SingleChoiceDialogFragment.class);
        view.findViewById(R.id.dialog_button_positive_text).performClick();

        TextView error = view.findViewById(R.id.dialog_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Pick a country", error.getText().toString());
    }

    /**
     * Builds 50 items, "1 km" to "50 km", each built with its number from 1 to 50.
     */
    private static ArrayList<SingleChoiceItem> radii() {
        ArrayList<SingleChoiceItem> items = new ArrayList<>();
        for (int km = 1; km <= 50; km++) {
            items.add(new SingleChoiceItem(km + " km", km));
        }
        return items;
    }

    @Test
    public void singleChoiceAnswersOnceWithAPresetFarDownTheList() {
        calls.clear();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Preset 45 must yield "45 km", the item built with 45; the item at index 45 would be "46
        // km".
        DialogUtils.showSingleChoiceDialog("Radius", "Search", "Pick a radius", "OK", "Cancel", radii(), 45, fragmentManager);

        View positive = shownDialogView(fragmentManager, SingleChoiceDialogFragment.class).findViewById(R.id.dialog_button_positive_text);
        positive.performClick();
        // A second click on the same button must not answer a second time; the assertion expects
        // exactly one entry.
        positive.performClick();
        // Runs the main-looper work queued in the next second, such as the callback and the
        // dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[activity POSITIVE_BUTTON_CLICK 45 km]", calls.toString());
        assertNull(fragmentManager.findFragmentByTag(SingleChoiceDialogFragment.class.getName()));
    }

    @Test
    public void singleChoiceAnswerIsDroppedWhenTheScreenIsRecreatedFirst() {
        calls.clear();
        // Uses its own controller, so recreating the activity does not affect the activity field.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        FragmentManager fragmentManager = controller.get().getSupportFragmentManager();
        DialogUtils.showSingleChoiceDialog("Radius", "Search", "Pick a radius", "OK", "Cancel", radii(), 5, fragmentManager);

        shownDialogView(fragmentManager, SingleChoiceDialogFragment.class).findViewById(R.id.dialog_button_negative_text).performClick();
        // The screen is recreated before the looper runs the queued cancel answer, and the list
        // must then stay empty.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[]", calls.toString());
    }
}
