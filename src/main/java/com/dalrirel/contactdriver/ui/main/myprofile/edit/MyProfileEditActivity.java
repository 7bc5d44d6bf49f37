/*
 * Hosts the profile-editing screen: the base activity shows a toolbar titled "Edit my profile"
 * around the fragment returned by createMainFragment. The fragment calls navigateBack through the
 * MyProfileEditHandler interface once a save has been reported.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;

public class MyProfileEditActivity extends BaseAppFragmentActivity<MyProfileEditFragment>
        implements MyProfileEditHandler {

    /**
     * Adds no extras, which matches loadParameters reading none.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MyProfileEditActivity.class);
    }

    //<editor-fold desc="BaseActivity methods">
    @Override
    protected void loadParameters(Bundle extras) {
        // no extras needed
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.myAccount_edit_title_Edit_my_profile); //"Edit my profile"
    }

    @Override
    protected MyProfileEditFragment createMainFragment() {
        return MyProfileEditFragment.newInstance();
    }
    //</editor-fold>

    //<editor-fold desc="MyProfileEditHandler interface methods">
    @Override
    public void navigateBack() {
        // RESULT_OK is set before going back so that the screen that launched this one through
        // createIntent sees the result when it resumes.
        setResult(RESULT_OK);
        onBackPressed();
    }
    //</editor-fold>
}
