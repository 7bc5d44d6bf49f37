/*
 * Lets the user pick a registration photo and submit it. The picker delivers a content URI to
 * onSingleImageSelected, which decodes it, shows it and stores the bitmap in the view model. The
 * save button switches to the loading state and asks the view model to validate and encode the
 * photo. The view model's validation LiveData drives onFormValidationResult, which shows or hides
 * the error text, asks the handler for car details on success, and ends loading either way.
 * inflateView must bind the views before alterView or any click handler runs.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.asksira.bsimagepicker.BSImagePicker;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class CarRegistrationFragment
        extends BaseAppFragment<CarRegistrationHandler, Object, CarRegistrationFragmentViewModel>
        implements BSImagePicker.OnSingleImageSelectedListener {

    /**
     * Tag under which the picker dialog is shown in the child fragment manager.
     */
    private static final String IMAGE_PICKER_TAG = "image_picker";

    public static CarRegistrationFragment newInstance() {
        return new CarRegistrationFragment();
    }

    /**
     * Set by the members injector; setObservers returns early while it is still null.
     */
    @Inject
    CarRegistrationFragmentViewModel viewModel;

    private RoundedImageView mPhotoView;
    private RelativeLayout mPickPhotoButtonView;
    private TextView mErrorView;

    private RelativeLayout mSaveFormButtonView;
    private ProgressBar mProgressBar;
    private ImageView mSaveImage;

    private BSImagePicker mImagePicker;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_car_registration;
    }

    @Nullable
    @Override
    protected CarRegistrationFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void setObservers() {
        // With no view model there is nothing to observe, so onFormValidationResult never fires.
        if (viewModel == null) { return; }
        viewModel.getFormValidationResult().observe(getViewLifecycleOwner(), this::onFormValidationResult);
    }

    @Override
    protected void inflateView(View rootView) {
        mPhotoView = rootView.findViewById(R.id.img_photo);
        mPickPhotoButtonView = rootView.findViewById(R.id.btn_pick_photo);
        mErrorView = rootView.findViewById(R.id.txt_error);
        mSaveFormButtonView = rootView.findViewById(R.id.btn_save_form);
        mProgressBar = rootView.findViewById(R.id.progress_bar);
        mSaveImage = rootView.findViewById(R.id.img_save);
    }

    @Override
    protected void alterView() {
        // The builder argument is the content provider authority the picker is built with.
        mImagePicker = new BSImagePicker.Builder("com.dalrirel.contactdriver.provider").build();

        // Tapping the photo and tapping the button both open the same picker.
        mPhotoView.setOnClickListener((view) -> onPickPhotoClick());
        mPickPhotoButtonView.setOnClickListener((view) -> onPickPhotoClick());
        mSaveFormButtonView.setOnClickListener((view) -> onSaveFormClick());
    }

    @Override
    protected void finishLoading() {
        // Undoes showLoading: hides the progress bar, shows the save icon and re-enables the
        // button.
        mProgressBar.setVisibility(View.GONE);
        mSaveImage.setVisibility(View.VISIBLE);
        mSaveFormButtonView.setEnabled(true);
    }

    @Override
    protected void showData(Object data) {

    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // getContext is null once the fragment is detached; the picked image is then ignored.
        if (getContext() == null) { return; }
        // try-with-resources closes the stream even when decoding throws. If BitmapFactory cannot
        // decode the data it returns null, the view model stores null, and the next save reports
        // the form as invalid.
        try (InputStream stream = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);

            UiUtils.loadPicture(getContext(), bitmap, mPhotoView);
            viewModel.setPhotoBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /* Click Handlers */

    private void onPickPhotoClick() {
        mImagePicker.show(getChildFragmentManager(), IMAGE_PICKER_TAG);
    }

    private void onSaveFormClick() {
        // The button is disabled first, so a second tap cannot start another encode while one is
        // running.
        showLoading();
        viewModel.validateFormAndSavePhoto();
    }

    /* ViewModel callback handlers */

    private void onFormValidationResult(Boolean isValid) {
        // The LiveData may carry null, and null is treated like false.
        if (isValid != null && isValid) {
            mErrorView.setVisibility(View.GONE);
            handler.openCarDetail();
        } else {
            mErrorView.setVisibility(View.VISIBLE);
        }
        // Runs for both outcomes, so the button is re-enabled even while car details are opening.
        finishLoading();
    }

    /* UI Mappers */
    private void showLoading() {
        mSaveFormButtonView.setEnabled(false);
        mSaveImage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }
}
