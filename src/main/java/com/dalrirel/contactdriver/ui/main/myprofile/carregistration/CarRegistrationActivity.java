/*
 * Hosts the car registration fragment under a toolbar title and acts as that fragment's handler.
 * When the fragment asks for car details, the activity starts that screen for a result. An OK
 * result from it is passed back to this activity's caller, and this activity then closes. Pressing
 * back reports a cancelled result instead.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailActivity;

public class CarRegistrationActivity
        extends BaseAppFragmentActivity<CarRegistrationFragment>
        implements CarRegistrationHandler {

    /**
     * Request code for the car detail screen; returns with any other code, or with a non-OK
     * result, leave this activity open.
     */
    private static final int ACTIVITY_RESULT_CAR_DETAIL = 2000;

    public static Intent createIntent(Context context) {
        return new Intent(context, CarRegistrationActivity.class);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.vehicleRegistrationEvidence_title_Vehicle_registration_evidence);
    }

    @Override
    protected CarRegistrationFragment createMainFragment() {
        return CarRegistrationFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_RESULT_CAR_DETAIL && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void openCarDetail() {
        Intent intent = CarDetailActivity.createIntent(this);
        startActivityForResult(intent, ACTIVITY_RESULT_CAR_DETAIL);

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

}
