/*
 * Settings screen that shows the stolen-cars notification radius from the loaded profile and lets
 * the user pick a new value from 5 to 100. Its other buttons hand navigation to the MainHandler or
 * start an email. The radius row stays disabled until showData receives the profile. Picking a
 * value and confirming shows a loading dialog, updates the row at once and asks the view model to
 * save. The observer of the update result then shows a toast and hides the dialog. The picker
 * dialog runs on the child fragment manager and reports its result through this fragment's
 * listener method.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.ui.main.MainHandler;
import com.dalrirel.contactdriver.utils.AppUtils;
import com.dalrirel.dewistshared.dialogs.NumberPickerDialogFragment;
import com.dalrirel.dewistshared.utils.DialogUtils;
import com.dalrirel.dewistshared.widgets.listitems.SettingsItemButtonView;
import com.dalrirel.dewistshared.widgets.listitems.SettingsItemValueView;

import javax.inject.Inject;

public class SettingsFragment extends BaseAppFragment<MainHandler, ProfileModel, SettingsFragmentViewModel>
implements NumberPickerDialogFragment.NumberPickerDialogListener {
    /**
     * Lower and upper limits handed to the number picker in showRangePickerDialog.
     */
    private static final int MIN_NOTIFICATION_RADIUS = 5;
    private static final int MAX_NOTIFICATION_RADIUS = 100;

    /**
     * Filled by SettingsFragment_MembersInjector, which writes this field directly, so it has to
     * stay non-private.
     */
    @Inject
    SettingsFragmentViewModel viewModel;

    private SettingsItemValueView mStolenCarsNotificationRange;
    private SettingsItemButtonView mButtonWeb;
    private SettingsItemButtonView mButtonTutorial;
    private SettingsItemButtonView mButtonUsedLibraries;
    private SettingsItemButtonView mButtonReportProblem;
    private SettingsItemButtonView mButtonPrivacyPolicy;

    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    //region ===================================== Overridden functions =====================================

    @Nullable
    @Override
    protected SettingsFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void setObservers() {
        // getViewModel is declared @Nullable, so the observer is attached only when injection has
        // set the view model.
        if (viewModel != null) {
            // Uses the view lifecycle owner, so the observer is dropped when the fragment's view
            // is destroyed.
            viewModel.getUpdateProfileResult().observe(getViewLifecycleOwner(), result -> {
                // Only saves that succeed post a value (true), so a non-null value means the
                // radius was stored.
                if (result != null) {
                    Toast.makeText(getContext(), getString(R.string.settings_stolenCarsNotifications_message_Notification_radius_saved), Toast.LENGTH_SHORT).show();
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    protected void inflateView(View rootView) {
        //layout items
        mStolenCarsNotificationRange = rootView.findViewById(R.id.stolen_cars_notifications);
        mButtonWeb = rootView.findViewById(R.id.btn_web);
        mButtonTutorial = rootView.findViewById(R.id.btn_tutorial);
        mButtonUsedLibraries = rootView.findViewById(R.id.btn_libraries);
        mButtonReportProblem = rootView.findViewById(R.id.btn_report_problem);
        mButtonPrivacyPolicy = rootView.findViewById(R.id.btn_privacy_policy);
    }

    @Override
    protected void alterView() {
        //disable the notification range item until the profile is loaded
        mStolenCarsNotificationRange.setViewEnabled(false);

        //requests to change view content
        mButtonWeb.setOnClickListener(v -> handler.openWebView(getString(R.string.app_name), "https://website.example"));

        mButtonTutorial.setOnClickListener(v -> handler.openTutorial());

        mButtonUsedLibraries.setOnClickListener(v -> handler.openUsedLibraries());

        // This button uses AppUtils instead of the handler and needs only the context.
        mButtonReportProblem.setOnClickListener(v -> AppUtils.sendEmailToInfoLine(getContext()));

        mButtonPrivacyPolicy.setOnClickListener(v -> handler.openWebView(
                getString(R.string.settings_privacyPolicy_title_Privacy_policy),
                "https://website.example/privacy_policy_en_plain/"));
    }

    @Override
    protected void showData(ProfileModel data) {
        // Stores the loaded profile so later saves can copy name, surname and email from it.
        // The radius row is enabled only here, so no radius can be picked before this runs.
        this.viewModel.setProfileData(data);

        // The radius is captured as a string when the profile loads and used both for display and
        // as the picker's starting value.
        String radius = String.valueOf(data.getUserEntity().getNotificationRadius());
        mStolenCarsNotificationRange.setValue(radius);
        mStolenCarsNotificationRange.setViewEnabled(true);
        // The listener captures the radius string from this load, not the value most recently
        // picked.
        mStolenCarsNotificationRange.setOnClickListener(v -> showRangePickerDialog(radius));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onNumberPickerDialogAction(NumberPickerDialogFragment.NumberPickerDialogAction action, int value, String tag) {
        // Only the positive button acts, and the tag is not read, because this screen opens only
        // one picker.
        if (action == NumberPickerDialogFragment.NumberPickerDialogAction.POSITIVE_BUTTON_CLICK) {
            showLoadingDialog();

            // The row is updated before the server answers. A failed save leaves the picked value
            // on screen.
            mStolenCarsNotificationRange.setValue(String.valueOf(value));
            // Reaches SettingsFragmentViewModel.saveProfile, which relies on setProfileData having
            // run in showData.
            viewModel.updateProfile(value);
        }
    }

    //endregion

    //region ===================================== Dialog =====================================

    private void showRangePickerDialog(String profileNotificationRadius) {
        // The starting value is parsed back from the stored string. For example, a loaded radius
        // of 25 becomes "25" and then 25 again.
        DialogUtils.showNumberPickerDialog(R.string.settings_stolenCarsNotifications_dialog_title_Stolen_cars,
                R.string.settings_stolenCarsNotifications_dialog_message_Text,
                MIN_NOTIFICATION_RADIUS,
                MAX_NOTIFICATION_RADIUS,
                Integer.parseInt(profileNotificationRadius),
                R.string.settings_stolenCarsNotifications_dialog_unit_Km,
                R.string.settings_stolenCarsNotifications_dialog_button_Select,
                R.string.settings_stolenCarsNotifications_dialog_button_Cancel,
                getChildFragmentManager());
    }

    private void showLoadingDialog() {
        DialogUtils.showLoadingDialog(getString(R.string.settings_stolenCarsNotifications_message_Uploading_notification_radius), getChildFragmentManager());
    }

    public void hideLoadingDialog() {
        // Removes the loading dialog that showLoadingDialog put on the same child fragment
        // manager.
        DialogUtils.hideLoadingDialog(getChildFragmentManager());
    }

    //endregion
}
