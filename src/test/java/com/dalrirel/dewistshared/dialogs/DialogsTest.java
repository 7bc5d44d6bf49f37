package com.dalrirel.dewistshared.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalrirel.dewistshared.R;
import com.dalrirel.dewistshared.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs shown through DialogUtils call back their host with the chosen action and tag.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final List<String> calls = new ArrayList<>();

    public static class HostActivity extends FragmentActivity implements ConfirmDialogFragment.ConfirmDialogListener {
        @Override
        public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction action, String tag) {
            calls.add("activity " + action + " " + tag);
        }
    }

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

    private final HostActivity activity = Robolectric.setupActivity(HostActivity.class);

    private View shownDialogView(FragmentManager fragmentManager, Class<?> dialogClass) {
        fragmentManager.executePendingTransactions();
        return fragmentManager.findFragmentByTag(dialogClass.getName()).getView();
    }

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
        fragmentManager.executePendingTransactions();

        assertEquals("[activity POSITIVE_BUTTON_CLICK delete_car]", calls.toString());
        assertNull(fragmentManager.findFragmentByTag(ConfirmDialogFragment.class.getName()));
    }

    @Test
    public void confirmShownFromAFragmentAnswersThatFragmentWithResourceTexts() {
        calls.clear();
        FragmentManager fragmentManager = addHostFragment().getChildFragmentManager();
        DialogUtils.showConfirmDialog(R.string.libs_dialog_loading, R.string.libs_stateful_empty, R.string.libs_dialog_button_ok,
                R.string.libs_dialog_button_cancel, fragmentManager, "retry");

        View view = shownDialogView(fragmentManager, ConfirmDialogFragment.class);
        assertEquals(activity.getString(R.string.libs_dialog_loading), ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        view.findViewById(R.id.dialog_button_negative_text).performClick();

        assertEquals("[fragment NEGATIVE_BUTTON_CLICK retry]", calls.toString());
    }

    @Test
    public void messageWithoutTagCallsBackWithAnEmptyTag() {
        calls.clear();
        FragmentManager fragmentManager = addHostFragment().getChildFragmentManager();
        DialogUtils.showMessageDialog("Error", "Try again", "OK", fragmentManager);

        shownDialogView(fragmentManager, MessageDialogFragment.class).findViewById(R.id.dialog_button_positive_text).performClick();

        assertEquals("[fragment message []]", calls.toString());
    }

    @Test
    public void singleChoiceShowsTheCallersErrorWhenNothingIsChosen() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DialogUtils.showSingleChoiceDialog("Country", "Search", "Pick a country", "OK", "Cancel", new ArrayList<>(), -1, fragmentManager);

        View view = shownDialogView(fragmentManager, SingleChoiceDialogFragment.class);
        view.findViewById(R.id.dialog_button_positive_text).performClick();

        TextView error = view.findViewById(R.id.dialog_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Pick a country", error.getText().toString());
    }
}
