/*
 * Shows one car as a tappable card with its license, brand and model, year, colour and photo, and
 * tints the text by the car's status. The car arrives through the arguments bundle that
 * newInstance writes, and loadParameters reads it back into carEntity. setAdditionalViewModelData
 * hands it to the injected view model, whose load function emits that same car as the data passed
 * to showData. A tap on the card passes the car to the handler's openCarDetail.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.ui.main.MainHandler;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

public class CarFragment extends BaseAppFragment<MainHandler, CarEntity, CarFragmentViewModel> {

    /**
     * Key shared by newInstance and loadParameters; both must use the same string or the car is
     * lost.
     */
    private static final String EXTRA_CAR_DATA = "car_data";

    private LinearLayout mFragmentLayout;
    private RoundedImageView mPhotoView;
    private TextView mLicenseView;
    private TextView mBrandView;
    private TextView mYearView;
    private TextView mColorView;

    /**
     * Null when the fragment has no arguments or the key is absent; the click listener and the
     * view model both read this field.
     */
    private CarEntity carEntity;

    @Inject
    CarFragmentViewModel viewModel;

    /**
     * Storing the car in the arguments bundle, rather than passing it to a constructor, lets it
     * survive when the system recreates the fragment.
     */
    public static CarFragment newInstance(CarEntity carEntity) {
        CarFragment fragment = new CarFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CAR_DATA, carEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadParameters(Bundle bundle) {
        // The bundle parameter is ignored, and the car is read from the fragment's own arguments
        // instead.
        if (getArguments() != null) {
            carEntity = getArguments().getParcelable(EXTRA_CAR_DATA);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_car;
    }

    @Nullable
    @Override
    protected CarFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateView(View mainView) {
        mFragmentLayout = mainView.findViewById(R.id.fragment_layout);
        mPhotoView = mainView.findViewById(R.id.img_photo);
        mLicenseView = mainView.findViewById(R.id.txt_license);
        mBrandView = mainView.findViewById(R.id.txt_brand);
        mYearView = mainView.findViewById(R.id.txt_year);
        mColorView = mainView.findViewById(R.id.txt_color);
    }

    @Override
    protected void alterView() {
        // The lambda reads carEntity at click time, so it sees whatever loadParameters stored.
        mFragmentLayout.setOnClickListener(v -> handler.openCarDetail(carEntity));
    }

    @Override
    protected void setAdditionalViewModelData(CarFragmentViewModel viewModel) {
        // Must run before the view model builds its load observable, because Observable.just
        // captures the car held at that moment.
        viewModel.setCarData(carEntity);
    }

    @Override
    protected void showData(CarEntity data) {
        setColors(data);
        UiUtils.loadPicture(getContext(), data.getPhotoUrl(), mPhotoView);
        mLicenseView.setText(data.getLicense());
        // Joins brand and model with one space: brand "A" and model "B" give "A B", and a null
        // part prints as "null".
        mBrandView.setText(String.format("%s %s", data.getBrand(), data.getModel()));
        mYearView.setText(data.getYear());
        mColorView.setText(data.getColor());
    }

    /**
     * A null status is treated like not-stolen or found and gets blue, and stolen gets red; any
     * other status matches no case, so the views keep the colours they already had.
     */
    private void setColors(CarEntity data) {
        if (data.getStatus() == null) {
            setBlueColors();
        } else {
            switch (data.getStatus()) {
                case AppConstants.CAR_STATUS_NOT_STOLEN:
                case AppConstants.CAR_STATUS_FOUND:
                    setBlueColors();
                    break;
                case AppConstants.CAR_STATUS_STOLEN:
                    setRedColors();
                    break;
            }
        }
    }

    private void setBlueColors() {
        // Without a context, for example once the fragment is detached, the resources cannot be
        // resolved, so the recolouring is skipped.
        if (getContext() == null) {
            return;
        }

        mLicenseView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_bg_rounded_blue));
        mBrandView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mYearView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mColorView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Mirrors setBlueColors with the red resources; both need the views found by inflateView
     * first.
     */
    private void setRedColors() {
        if (getContext() == null) {
            return;
        }

        mLicenseView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_bg_rounded_red));
        mBrandView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mYearView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        mColorView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
    }
}
