/*
 * Shows one car's details in an editable form, recolours the form and switches its action buttons
 * by the car's status, and forwards save, delete, found and stolen actions to
 * CarDetailFragmentViewModel. The car arrives as a Parcelable argument and is handed to the view
 * model in setAdditionalViewModelData. It comes back through showData, which fills the fields and
 * stores the status and country that later dialogs and colour helpers read. Each user action first
 * calls showLoading. The two LiveData observers then either mark invalid fields and restore the
 * form through finishLoading, or, on an UPDATE or DELETE state, show a toast and navigate back.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.asksira.bsimagepicker.BSImagePicker;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.ui.car.CarFormValidationResult;
import com.dalrirel.contactdriver.ui.dialogs.SelectLocationDialogFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarUpdateState;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.contactdriver.utils.AppUtils;
import com.dalrirel.dewistshared.data.SingleChoiceItem;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.dialogs.SingleChoiceDialogFragment;
import com.dalrirel.dewistshared.utils.DialogUtils;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Implements the callbacks through which the image picker, the country single-choice dialog and
 * the location dialog return their results to this fragment.
 */
public class CarDetailFragment extends BaseAppFragment<CarDetailHandler, CarEntity, CarDetailFragmentViewModel>
        implements SelectLocationDialogFragment.SelectLocationDialogListener,
        BSImagePicker.OnSingleImageSelectedListener,
        SingleChoiceDialogFragment.SingleChoiceDialogListener {

    /**
     * Both confirm dialogs report to the same onConfirmDialogAction, so these tags are what tell a
     * delete confirmation from a found confirmation.
     */
    private static final String DELETE_CAR_DIALOG_TAG = "DELETE_CAR_DIALOG";
    private static final String FOUND_CAR_DIALOG_TAG = "FOUND_CAR_DIALOG";
    /**
     * Bundle key under which newInstance(CarEntity) stores the car and loadParameters reads it
     * back.
     */
    private static final String EXTRA_CAR = "car";
    private static final String IMAGE_PICKER_TAG = "image_picker";

    /**
     * Car taken from the arguments; it stays null for a fragment made by the no-argument
     * newInstance, and setButtonsVisible then leaves the action buttons untouched.
     */
    private CarEntity mCarEntity;
    @Inject CarDetailFragmentViewModel viewModel;

    private RoundedImageView mPhotoView;
    private RelativeLayout mPickPhotoButtonView;
    private TextView mStolenCarMessageView;
    private RelativeLayout mCountryEditLayout;
    private TextView mCountryView;
    private TextInputEditText mLicenseNumberView;
    private TextInputEditText mBrandView;
    private TextInputEditText mModelView;
    private TextInputEditText mYearView;
    private TextInputEditText mColorView;
    private TextView mFormErrorView;
    private RelativeLayout mButtonSaveCarView;
    private ProgressBar mProgressBar;
    private ImageView mSaveImage;
    private LinearLayout mButtonDeleteView;
    private LinearLayout mButtonStolenCarView;
    private LinearLayout mButtonFoundCarView;

    private BSImagePicker mImagePicker;
    /**
     * Country value currently chosen: seeded from the car in showData, replaced by a country pick,
     * and passed to the country dialog as the preselected item.
     */
    private String mDefaultCountry;
    /**
     * Car status set in showData; while it is null, the status helpers treat the car like one that
     * is not stolen (blue colours, no message, stolen button shown).
     */
    private Integer mCarStatus;

    public CarDetailFragment() {
    }

    /**
     * Creates a fragment with no arguments, so mCarEntity stays null.
     */
    public static CarDetailFragment newInstance() {
        return new CarDetailFragment();
    }

    /**
     * The car goes into the arguments bundle so that the framework can recreate the fragment with
     * the same car.
     */
    public static CarDetailFragment newInstance(CarEntity car) {
        CarDetailFragment fragment = new CarDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CAR, car);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadParameters(Bundle args) {
        // Without arguments mCarEntity remains null, which setAdditionalViewModelData passes on
        // unchanged.
        if (getArguments() != null) {
            mCarEntity = getArguments().getParcelable(EXTRA_CAR);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_car_detail;
    }

    @Nullable
    @Override
    protected CarDetailFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void setObservers() {
        // Observers are only attached when a view model was injected; the view lifecycle owner
        // detaches them when the view is destroyed.
        if (viewModel != null) {
            viewModel.getCarFormValidationResult().observe(getViewLifecycleOwner(), this::onCarFormValidationResult);
            viewModel.getUpdateCarResult().observe(getViewLifecycleOwner(), this::onGetUpdateCarResult);
        }
    }

    @Override
    protected void inflateView(View view) {
        mPhotoView = view.findViewById(R.id.img_photo);
        mPickPhotoButtonView = view.findViewById(R.id.btn_pick_photo);
        mStolenCarMessageView = view.findViewById(R.id.txt_stolen_car_message);
        mCountryEditLayout = view.findViewById(R.id.edit_country_layout);
        mCountryView = view.findViewById(R.id.edit_country);
        mLicenseNumberView = view.findViewById(R.id.edit_license_number);
        mBrandView = view.findViewById(R.id.edit_brand);
        mModelView = view.findViewById(R.id.edit_model);
        mYearView = view.findViewById(R.id.edit_year);
        mColorView = view.findViewById(R.id.edit_color);
        mFormErrorView = view.findViewById(R.id.txt_form_error);
        mButtonSaveCarView = view.findViewById(R.id.btn_save_car);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mSaveImage = view.findViewById(R.id.img_save);
        mButtonDeleteView = view.findViewById(R.id.btn_delete_car);
        mButtonStolenCarView = view.findViewById(R.id.btn_stolen_car);
        mButtonFoundCarView = view.findViewById(R.id.btn_found_car);
    }

    @Override
    protected void alterView() {
        // The picker is built each time alterView runs and is reused by every later
        // onPickPhotoClick.
        mImagePicker = new BSImagePicker.Builder("com.dalrirel.contactdriver.provider")
                .build();

        // Tapping the photo and tapping the pick button open the same picker.
        mPhotoView.setOnClickListener((v) -> onPickPhotoClick());
        mPickPhotoButtonView.setOnClickListener((v) -> onPickPhotoClick());
        mCountryEditLayout.setOnClickListener((v) -> onPickCountryClick());
        mButtonSaveCarView.setOnClickListener((v) -> onSaveCarClick());
        mButtonDeleteView.setOnClickListener((v) -> onDeleteClick());
        mButtonStolenCarView.setOnClickListener((v) -> onStolenCarClick());
        mButtonFoundCarView.setOnClickListener((v) -> onFoundCarClick());
    }

    @Override
    protected void setAdditionalViewModelData(CarDetailFragmentViewModel viewModel) {
        // The car from the arguments, possibly null, is handed to the view model.
        viewModel.setCarEntity(mCarEntity);
    }

    @Override
    protected void showData(CarEntity car) {
        // Status and country are stored first, because setColors, setStolenCarMessage and
        // setButtonsVisible read mCarStatus and the country dialog preselects mDefaultCountry.
        mCarStatus = car.getStatus();
        mDefaultCountry = car.getCountry();

        // The view model starts with the car's own country, so it holds a value even if the user
        // never opens the country dialog.
        viewModel.setCountryIso(mDefaultCountry);
        setColors();
        setStolenCarMessage();
        setButtonsVisible();

        UiUtils.loadPicture(getContext(), car.getPhotoUrl(), mPhotoView);
        mCountryView.setText(car.getCountry());
        mLicenseNumberView.setText(car.getLicense());
        mBrandView.setText(car.getBrand());
        mModelView.setText(car.getModel());
        mYearView.setText(car.getYear());
        mColorView.setText(car.getColor());
    }

    @Override
    protected void finishLoading() {
        // Undoes showLoading: the spinner is swapped back for the save icon, save is re-enabled
        // and the action buttons are chosen again from the current status.
        mProgressBar.setVisibility(View.GONE);
        mSaveImage.setVisibility(View.VISIBLE);
        mButtonSaveCarView.setEnabled(true);
        setButtonsVisible();
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // The preview is loaded before the context check, so it is attempted even when detached.
        // The image is then decoded in full into a Bitmap for the view model, and
        // try-with-resources closes the stream. If decoding fails, decodeStream returns null and
        // that null is passed on. An IOException is only printed, and the view model's photo is
        // left unchanged.
        UiUtils.loadPicture(getContext(), uri, mPhotoView);
        if (getContext() == null) {
            return;
        }
        try (InputStream stream = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            viewModel.setPhotoBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSelectLocationDialogAction(SelectLocationDialogFragment.SelectLocationDialogAction action, double longitude, double latitude, String locationAddress, String tag) {
        // Only a positive click acts; loading starts before the request, so save is disabled and
        // the action buttons are hidden while it runs.
        if (action == SelectLocationDialogFragment.SelectLocationDialogAction.POSITIVE_BUTTON_CLICK) {
            showLoading();
            viewModel.setCarAsStolen(longitude, latitude, locationAddress);
        }
    }

    @Override
    public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction action, String tag) {
        // The base class handles the action first; the tag then decides which request follows.
        super.onConfirmDialogAction(action, tag);

        if (action == ConfirmDialogFragment.ConfirmDialogAction.POSITIVE_BUTTON_CLICK) {
            showLoading();

            // The tags set in onDeleteClick and onFoundCarClick select deleteCar or setCarAsFound.
            if (tag.equals(DELETE_CAR_DIALOG_TAG)) {
                viewModel.deleteCar();
            } else if (tag.equals(FOUND_CAR_DIALOG_TAG)) {
                viewModel.setCarAsFound();
            }
        }
    }

    @Override
    public void onSingleChoiceDialogAction(SingleChoiceDialogFragment.SingleChoiceDialogAction action, SingleChoiceItem singleChoiceItem, String tag) {
        // A positive click without a selected item is ignored. The item's text value is kept in
        // mDefaultCountry and given to the view model, while the field shows its display name.
        if ((action == SingleChoiceDialogFragment.SingleChoiceDialogAction.POSITIVE_BUTTON_CLICK)
                && (singleChoiceItem != null)) {
            mDefaultCountry = singleChoiceItem.getTextValue();
            viewModel.setCountryIso(singleChoiceItem.getTextValue());
            mCountryView.setText(singleChoiceItem.getDisplayName());
        }
    }

    /**
     * Shows an informational message dialog only; no request is sent and the loading state is not
     * entered.
     */
    public void onStolenCarClick() {
        DialogUtils.showMessageDialog(R.string.carDetail_stolenCar_dialog_title_Stolen_car, R.string.carDetail_stolenCar_dialog_message_This_feature_will_be_available_soon,
                R.string.general_dialog_error_button_Ok,
                getChildFragmentManager());
    }

    // Car status: 0 and 2 are shown as normal, 1 as stolen
    private void setColors() {
        // A null status falls back to blue. A value matching none of the cases applies no colours,
        // so whatever colours were set before remain.
        if (mCarStatus == null) {
            setBlueColors();
            return;
        }
        switch (mCarStatus) {
            case AppConstants.CAR_STATUS_NOT_STOLEN:
            case AppConstants.CAR_STATUS_FOUND:
                setBlueColors();
                break;
            case AppConstants.CAR_STATUS_STOLEN:
                setRedColors();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when there is no context, since ContextCompat needs one. Otherwise it sets the
     * primary colour on the toolbar title, the blue drawable on the save button, and the primary
     * colour on all six field texts.
     */
    private void setBlueColors() {
        if (getContext() == null) {
            return;
        }
        handler.changeToolbarTitleColor(R.color.colorPrimary);

        mButtonSaveCarView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.oval_bottom_bar_button_blue));
        mCountryView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mLicenseNumberView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mBrandView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mModelView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mYearView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mColorView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Mirrors setBlueColors with the red drawable and red colour, and is applied for the stolen
     * status.
     */
    private void setRedColors() {
        if (getContext() == null) {
            return;
        }
        handler.changeToolbarTitleColor(R.color.colorRed);

        mButtonSaveCarView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.oval_bottom_bar_button_red));
        mCountryView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mLicenseNumberView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mBrandView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mModelView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mYearView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mColorView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
    }

    private void setStolenCarMessage() {
        // A null status hides the message; an unrecognised status leaves its visibility as it was.
        if (mCarStatus == null) {
            mStolenCarMessageView.setVisibility(View.GONE);
            return;
        }
        switch (mCarStatus) {
            case AppConstants.CAR_STATUS_NOT_STOLEN:
            case AppConstants.CAR_STATUS_FOUND:
                mStolenCarMessageView.setVisibility(View.GONE);
                break;
            case AppConstants.CAR_STATUS_STOLEN:
                mStolenCarMessageView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setButtonsVisible() {
        // Without a car from the arguments, no button visibility is changed.
        if (mCarEntity == null) {
            return;
        }
        // The delete button is shown whenever a car was passed in, whatever its status.
        mButtonDeleteView.setVisibility(View.VISIBLE);

        // This method only ever makes buttons visible; hiding happens in showLoading. For example,
        // with status CAR_STATUS_STOLEN after a finishLoading, delete and found are shown again,
        // and the stolen button keeps whatever visibility it had.
        if (mCarStatus == null) {
            mButtonStolenCarView.setVisibility(View.VISIBLE);
            return;
        }
        switch (mCarStatus) {
            case AppConstants.CAR_STATUS_NOT_STOLEN:
            case AppConstants.CAR_STATUS_FOUND:
                mButtonStolenCarView.setVisibility(View.VISIBLE);
                break;
            case AppConstants.CAR_STATUS_STOLEN:
                mButtonFoundCarView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void onPickPhotoClick() {
        // The picker reports back through onSingleImageSelected.
        mImagePicker.show(getChildFragmentManager(), IMAGE_PICKER_TAG);
    }

    private void onPickCountryClick() {
        // Building the country list needs a context. The current mDefaultCountry is passed so the
        // dialog can preselect it.
        if (getContext() == null) {
            return;
        }
        DialogUtils.showSingleChoiceDialog(
                R.string.carDeatil_country_dialog_title_Select_country,
                R.string.carDeatil_country_dialog_hint_Search_country,
                R.string.carDetail_country_dialog_error_No_country_selected,
                R.string.carDetail_country_dialog_button_Select,
                R.string.carDetail_country_dialog_button_Cancel,
                AppUtils.getCountries(getContext()), mDefaultCountry, getChildFragmentManager());
    }

    private void onSaveCarClick() {
        // The keyboard is hidden and loading shown before the fields are read. A field whose text
        // is null is sent as null. Country is not passed here because the view model already holds
        // it through setCountryIso.
        hideKeyboard();
        showLoading();
        String licenseNumber = mLicenseNumberView.getText() != null ? mLicenseNumberView.getText().toString() : null;
        String brand = mBrandView.getText() != null ? mBrandView.getText().toString() : null;
        String model = mModelView.getText() != null ? mModelView.getText().toString() : null;
        String year = mYearView.getText() != null ? mYearView.getText().toString() : null;
        String color = mColorView.getText() != null ? mColorView.getText().toString() : null;

        viewModel.validateCarFormAndSaveCar(licenseNumber, brand, model, year, color);
    }

    private void onDeleteClick() {
        // The answer returns to onConfirmDialogAction tagged DELETE_CAR_DIALOG_TAG.
        DialogUtils.showConfirmDialog(
                R.string.carDetail_button_delete_title_Delete, R.string.carDetail_delete_dialog_message_Text,
                R.string.carDetail_delete_dialog_button_Yes, R.string.carDetail_delete_dialog_button_No,
                getChildFragmentManager(), DELETE_CAR_DIALOG_TAG);
    }

    private void onFoundCarClick() {
        // The answer returns to onConfirmDialogAction tagged FOUND_CAR_DIALOG_TAG.
        DialogUtils.showConfirmDialog(
                R.string.carDetail_foundCar_dialog_title_Found_car, R.string.carDetail_foundCar_dialog_message_Confirm_that_your_car_was_found,
                R.string.carDetail_foundCar_dialog_button_Confirm, R.string.carDetail_foundCar_dialog_button_Cancel,
                getChildFragmentManager(), FOUND_CAR_DIALOG_TAG);
    }

    private void onCarFormValidationResult(CarFormValidationResult result) {
        // Every field's background is set on each result, so a field fixed since the last attempt
        // loses its red stroke.
        boolean countryError = result.isCountryError();
        boolean licenseError = result.isLicenseError();
        boolean brandError = result.isBrandError();
        boolean modelError = result.isModelError();
        boolean yearError = result.isYearError();
        boolean colorError = result.isColorError();

        if (countryError) {
            mCountryEditLayout.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mCountryEditLayout.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }
        if (licenseError) {
            mLicenseNumberView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mLicenseNumberView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }
        if (brandError) {
            mBrandView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mBrandView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }
        if (modelError) {
            mModelView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mModelView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }
        if (yearError) {
            mYearView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mYearView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }
        if (colorError) {
            mColorView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        } else {
            mColorView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        }

        // If any field has an error, loading is undone so the user can correct the form and retry.
        // With no errors, loading stays on, and onGetUpdateCarResult is the other place that ends
        // it.
        if (countryError || licenseError || brandError || modelError || yearError || colorError) {
            mFormErrorView.setVisibility(View.VISIBLE);
            finishLoading();
        } else {
            mFormErrorView.setVisibility(View.GONE);
        }
    }

    private void onGetUpdateCarResult(CarUpdateState state) {
        // A null state, or any state other than UPDATE or DELETE, is ignored, so the loading state
        // stays on.
        if (state == null) {
            return;
        }
        switch (state) {
            // The toast and navigateBack run before finishLoading restores the buttons.
            case UPDATE:
                onUpdateCarSuccess();
                finishLoading();
                break;
            case DELETE:
                onDeleteCarSuccess();
                finishLoading();
                break;
            default:
                break;
        }
    }

    private void onUpdateCarSuccess() {
        // The message is read with getString, which needs the fragment to be attached; the user is
        // then sent back.
        Toast.makeText(getContext(), getString(R.string.carDetail_carSaved_message_Car_saved), Toast.LENGTH_SHORT).show();
        handler.navigateBack();
    }

    private void onDeleteCarSuccess() {
        // Same sequence as onUpdateCarSuccess, with the deletion message.
        Toast.makeText(getContext(), getString(R.string.carDetail_carSaved_message_Car_deleted), Toast.LENGTH_SHORT).show();
        handler.navigateBack();
    }

    /**
     * Disables save and hides all three action buttons, found included; finishLoading and
     * setButtonsVisible are what bring them back.
     */
    private void showLoading() {
        mButtonSaveCarView.setEnabled(false);
        mSaveImage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonDeleteView.setVisibility(View.GONE);
        mButtonStolenCarView.setVisibility(View.GONE);
        mButtonFoundCarView.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        // With no activity attached, the keyboard is left as it is.
        if (getActivity() != null) {
            UiUtils.clearFocusAndHideKeyboard(getActivity());
        }
    }

}
