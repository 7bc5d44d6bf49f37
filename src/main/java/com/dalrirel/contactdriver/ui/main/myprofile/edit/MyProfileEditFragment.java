/*
 * Drives the profile edit form. The base fragment inflates the layout, and inflateView and
 * alterView bind the views and wire the clicks. showData then fills the fields from a ProfileModel
 * and passes the user id and notification radius to the view model. Saving, picking a photo and
 * changing the password each hand work to MyProfileEditFragmentViewModel. The LiveData observers
 * registered in setObservers bring the results back to mark field errors, store the new password
 * hash or navigate back. Before a save or a password change, startLoading disables the save
 * button. finishLoading enables it again when a result or a validation error arrives.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.asksira.bsimagepicker.BSImagePicker;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.ui.profile.ProfileFormValidationResult;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.dialogs.ChangePasswordDialogFragment;
import com.dalrirel.contactdriver.utils.DialogUtils;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class MyProfileEditFragment
        extends BaseAppFragment<MyProfileEditHandler, ProfileModel, MyProfileEditFragmentViewModel>
        implements
        ChangePasswordDialogFragment.ChangePasswordDialogListener, BSImagePicker.OnSingleImageSelectedListener {

    public static MyProfileEditFragment newInstance() {
        return new MyProfileEditFragment();
    }

    /**
     * Used as the tag for the picker dialog. onSingleImageSelected ignores the tag it receives.
     */
    private static final String IMAGE_PICKER_TAG = "image_picker";

    //<editor-fold desc="View components">
    private RoundedImageView mPhotoImageView;
    private RelativeLayout mPickPhotoButtonView;
    private TextInputEditText mFirstNameView;
    private TextInputEditText mLastNameView;
    private TextView mEmailLayoutTitleView;
    private RelativeLayout mEmailLayout;
    private TextInputEditText mEmailView;
    private TextView mFormErrorView;
    private RelativeLayout mButtonChangePasswordView;
    private RelativeLayout mButtonSaveProfileView;
    private ProgressBar mProgressBar;
    private ImageView mSaveImage;
    //</editor-fold>

    //<editor-fold desc="Others">
    @Inject
    AuthorizationManager authorizationManager;
    @Inject
    MyProfileEditFragmentViewModel viewModel;

    private BSImagePicker mImagePicker;
    /**
     * Becomes true after the first showData, so later data emissions do not replace a picture the
     * user has already picked.
     */
    private boolean mIsPhotoLoaded;
    //</editor-fold>

    //<editor-fold desc="BaseFragment methods">
    @Nullable
    @Override
    protected MyProfileEditFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void setObservers() {
        // Returns early when injection left the view model unset.
        if (viewModel == null) {
            return;
        }

        // Observers are bound to the view lifecycle owner, so they are dropped when the view is
        // destroyed and are not stacked when it is recreated.
        viewModel.getProfileFormValidationResult().observe(getViewLifecycleOwner(), this::onProfileFormValidationResult);

        // Any emitted update result counts as success; the emitted value itself is not checked.
        viewModel.getUpdateProfileResult().observe(getViewLifecycleOwner(), updated -> {
            onSaveProfileSuccess();
            finishLoading();
        });

        viewModel.getChangePasswordResult().observe(getViewLifecycleOwner(), password -> {
            // The new password is hashed and stored locally only once the view model emits it, not
            // when the dialog button is pressed.
            authorizationManager.storePasswordHashed(getContext(), password);
            finishLoading();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_profile_edit;
    }

    @Override
    protected void inflateView(View view) {
        mPhotoImageView = view.findViewById(R.id.img_photo);
        mPickPhotoButtonView = view.findViewById(R.id.btn_pick_photo);
        mFirstNameView = view.findViewById(R.id.edit_first_name);
        mLastNameView = view.findViewById(R.id.edit_last_name);
        mEmailLayoutTitleView = view.findViewById(R.id.txt_email_layout_title);
        mEmailLayout = view.findViewById(R.id.email_layout);
        mEmailView = view.findViewById(R.id.edit_email);
        mFormErrorView = view.findViewById(R.id.txt_form_error);
        mButtonChangePasswordView = view.findViewById(R.id.btn_change_password);
        mButtonSaveProfileView = view.findViewById(R.id.btn_save_profile);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mSaveImage = view.findViewById(R.id.img_save);
    }

    @Override
    protected void alterView() {
        // The string passed to the builder is the file provider authority the picker uses to
        // produce image URIs.
        mImagePicker = new BSImagePicker.Builder("com.dalrirel.contactdriver.provider")
                .build();

        // Tapping the photo and tapping the separate pick button both open the same picker.
        mPhotoImageView.setOnClickListener(view -> onPickPhotoClick());

        mPickPhotoButtonView.setOnClickListener(view -> onPickPhotoClick());

        mButtonChangePasswordView.setOnClickListener(view -> onChangePasswordClick());

        mButtonSaveProfileView.setOnClickListener(view -> onSaveProfileClick());
    }

    @Override
    protected void showData(ProfileModel data) {
        // The id and notification radius have no form fields, so they are handed to the view model
        // along with the rest of the save data.
        viewModel.setUserData(data.getUserEntity().getId(), data.getUserEntity().getNotificationRadius());

        // Only the first call loads the stored photo URL, with profile_placeholder as the fallback
        // drawable. A bitmap chosen later in onSingleImageSelected is therefore not overwritten
        // when the data is emitted again.
        if (!mIsPhotoLoaded) {
            UiUtils.loadPicture(getContext(), data.getUserEntity().getPhotoUrl(), mPhotoImageView, R.drawable.profile_placeholder);
            mIsPhotoLoaded = true;
        }

        if (!TextUtils.isEmpty(data.getUserEntity().getPhotoUrl())) {
            mIsPhotoLoaded = true;
        }

        mFirstNameView.setText(data.getUserEntity().getName());
        mLastNameView.setText(data.getUserEntity().getSurname());
        mEmailView.setText(data.getUserEntity().getEmail());

        // TextUtils.isEmpty treats both null and "" as no stored password hash. In that case the
        // email section and the change-password button are hidden. Both branches set visibility
        // explicitly because showData can run more than once.
        if (TextUtils.isEmpty(authorizationManager.getPasswordHashed(getContext()))) {
            //No stored password: hide email and password change
            mEmailLayoutTitleView.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
            mButtonChangePasswordView.setVisibility(View.GONE);
        } else {
            mEmailLayoutTitleView.setVisibility(View.VISIBLE);
            mEmailLayout.setVisibility(View.VISIBLE);
            mButtonChangePasswordView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void startLoading() {
        // Disabling the button blocks a second save while one is running, and the progress bar
        // takes the place of the save icon.
        mButtonSaveProfileView.setEnabled(false);
        mSaveImage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void finishLoading() {
        mProgressBar.setVisibility(View.GONE);
        mSaveImage.setVisibility(View.VISIBLE);
        mButtonSaveProfileView.setEnabled(true);
    }
    //</editor-fold>

    //<editor-fold desc="BsImagePickerListener methods">
    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // A detached fragment has no context to open the content resolver with, so the selection
        // is dropped.
        if (getContext() == null) {
            return;
        }

        // try-with-resources closes the stream. If opening or reading fails, the error is only
        // printed, and the previous photo and the view model bitmap stay as they were.
        try (InputStream stream = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap selectedImage = BitmapFactory.decodeStream(stream);

            UiUtils.loadPicture(getContext(), selectedImage, mPhotoImageView);

            // The view model receives the same bitmap that is now shown in the image view.
            viewModel.setPhotoBitmap(selectedImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>

    //<editor-fold desc="ChangePasswordDialogListener methods">
    @Override
    public void onChangePasswordDialogAction(ChangePasswordDialogFragment.ChangePasswordDialogAction action, String password, String confirmedPassword) {
        // Only the positive button starts a change, and every other action is ignored.
        // confirmedPassword is not read here.
        if (action == ChangePasswordDialogFragment.ChangePasswordDialogAction.POSITIVE_BUTTON_CLICK) {
            //on Next button
            startLoading();
            viewModel.changePassword(password);
        }
    }
    //</editor-fold>

    //<editor-fold desc="private methods">

    private void onPickPhotoClick() {
        // The picker is shown through the child fragment manager. This fragment implements
        // OnSingleImageSelectedListener to receive the chosen URI.
        mImagePicker.show(getChildFragmentManager(), IMAGE_PICKER_TAG);
    }

    private void onChangePasswordClick() {
        // The dialog is attached to the child fragment manager. Its button result comes back
        // through onChangePasswordDialogAction.
        DialogUtils.showChangePasswordDialog(R.string.myAccount_edit_changePassword_dialog_title_Change_password, //"Change password",
                R.string.myAccount_edit_changePassword_dialog_button_Next, //"Next",
                R.string.myAccount_edit_changePassword_dialog_button_Cancel, //"Cancel",
                authorizationManager, //AuthorizationManager
                getChildFragmentManager());
    }

    private void onSaveProfileClick() {
        hideKeyboard();
        startLoading();

        // getText may return null, so null is passed on instead of throwing. The view model
        // decides whether null or empty values count as errors.
        String firstName = mFirstNameView.getText() != null ? mFirstNameView.getText().toString() : null;
        String lastName = mLastNameView.getText() != null ? mLastNameView.getText().toString() : null;
        String email = mEmailView.getText() != null ? mEmailView.getText().toString() : null;

        // Validation and saving are a single call. An invalid form comes back through the
        // validation observer, which calls finishLoading. A saved profile comes back through the
        // update observer instead.
        viewModel.validateProfileFormAndSaveProfile(
                firstName,
                lastName,
                email);
    }

    private void onSaveProfileSuccess() {
        Toast.makeText(getContext(), getString(R.string.myAccount_edit_saved_massage_Profile_saved), Toast.LENGTH_SHORT).show();
        // In MyProfileEditActivity, navigateBack sets RESULT_OK and goes back.
        handler.navigateBack();
    }

    private void onProfileFormValidationResult(ProfileFormValidationResult result) {
        boolean isFirstNameError = result.isNameError();
        boolean isLastNameError = result.isSurnameError();
        boolean isEmailError = result.isEmailError();

        //First Name edit layout
        if (isFirstNameError) {
            mFirstNameView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mFirstNameView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }

        //Last Name edit layout
        if (isLastNameError) {
            mLastNameView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mLastNameView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }

        //Email edit layout
        if (isEmailError) {
            mEmailView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mEmailView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }

        //Form error
        if (isFirstNameError || isLastNameError || isEmailError) {
            mFormErrorView.setVisibility(View.VISIBLE);

            finishLoading();
        }

        // The error text is hidden only when all three checks pass.
        if (!isFirstNameError && !isLastNameError && !isEmailError) {
            mFormErrorView.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        // getActivity returns null once the fragment is detached, and then there is no keyboard to
        // hide.
        if (getActivity() != null) {
            UiUtils.clearFocusAndHideKeyboard(getActivity());
        }
    }
    //</editor-fold>
}
