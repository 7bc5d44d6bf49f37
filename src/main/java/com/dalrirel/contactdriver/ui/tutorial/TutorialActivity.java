/*
 * Hosts the tutorial screen: the base activity shows the TutorialFragment built by
 * createMainFragment, and the fragment calls back through the TutorialHandler methods implemented
 * here. Both exit paths finish the activity and apply the close animations only when the launch
 * intent asked for them. Pressing back reports RESULT_CANCELED, while finishing or skipping the
 * tutorial reports RESULT_OK.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity;

public class TutorialActivity extends BaseFragmentActivity<TutorialFragment> implements TutorialHandler {


    private final static String EXTRA_ANIMATE_CLOSE_TRANSITION = "animate_close_transition";

    private boolean mCloseWithAnimation;

    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    public static Intent createIntent(Context context, boolean closeAnimationWithTransition) {
        Intent intent = new Intent(context, TutorialActivity.class);
        intent.putExtra(EXTRA_ANIMATE_CLOSE_TRANSITION, closeAnimationWithTransition);
        return intent;
    }

    @Override
    protected void loadParameters(Bundle bundle) {
        // Reads from the launch intent, not the passed bundle; an intent built by the one-argument
        // createIntent carries no extra, so the flag defaults to false.
        mCloseWithAnimation = getIntent().getBooleanExtra(EXTRA_ANIMATE_CLOSE_TRANSITION, false);
    }


    @Override
    protected TutorialFragment createMainFragment() {
        return TutorialFragment.newInstance();
    }


    @Override
    public void logoutWithMessage() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void onBackPressed() {


        setResult(RESULT_CANCELED);
        finish();
        if (mCloseWithAnimation){
            // Called right after finish so the transition replaces the default one for this
            // activity's exit.
            overridePendingTransition(getCloseEnterAnimation(), getCloseExitAnimation());
        }

    }

    @Override
    public void onCancelTutorial() {
        setResult(RESULT_OK);
        finish();
        if (mCloseWithAnimation){
            overridePendingTransition(getCloseEnterAnimation(), getCloseExitAnimation());
        }
    }

}
