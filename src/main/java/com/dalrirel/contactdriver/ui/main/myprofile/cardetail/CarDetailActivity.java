/*
 * Hosts CarDetailFragment to show an existing car or to add a new one, depending on whether the
 * launching intent carries a car. It also acts as the fragment's handler: it recolours the toolbar
 * title, returns RESULT_OK when going back, and asks for coarse location permission. Once that
 * permission is granted, it calls the fragment's onStolenCarClick.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;

public class CarDetailActivity extends BaseAppFragmentActivity<CarDetailFragment>
        implements CarDetailHandler {

    private static final String EXTRA_CAR = "car";

    /**
     * Request code that onRequestPermissionsResult matches against to recognise the location
     * request.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 800;

    private CarEntity mCarEntity;

    /**
     * With no car extra, mCarEntity stays null, so the title reads as adding a new car and the
     * fragment is created without a car.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CarDetailActivity.class);
    }

    public static Intent createIntent(Context context, CarEntity carEntity) {
        Intent intent = new Intent(context, CarDetailActivity.class);
        intent.putExtra(EXTRA_CAR, carEntity);
        return intent;
    }

    @Override
    protected void loadParameters(Bundle bundle) {
        // Null when the activity is started through the one-argument createIntent; both the
        // toolbar title and the choice of fragment test for this.
        mCarEntity = getIntent().getParcelableExtra(EXTRA_CAR);
    }

    @Override
    protected String getToolbarTitle() {
        if (mCarEntity != null) {
            return mCarEntity.getLicense();
        } else {
            return getString(R.string.carDetail_addCar_title_Add_new_car);
        }
    }

    @Override
    protected CarDetailFragment createMainFragment() {
        if (mCarEntity != null) {
            return CarDetailFragment.newInstance(mCarEntity);
        } else {
            return CarDetailFragment.newInstance();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested. A denial, or
        // an empty result when the request is cancelled, does nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fragment.onStolenCarClick();
        }
    }

    @Override
    public void changeToolbarTitleColor(int color) {
        setToolbarTitleColor(color);
    }

    @Override
    public void navigateBack() {
        // The result is set before going back, so the caller receives RESULT_OK when this activity
        // finishes.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }
}
