/*
 * Hosts PolicyFragment in the shared container layout and serves as its PolicyHandler. It turns
 * the user's choice into an activity result: RESULT_OK after accepting, and RESULT_CANCELED after
 * declining or pressing back. The activity finishes in each of these cases.
 */
package com.dalrirel.contactdriver.ui.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;

public class PolicyActivity extends BaseAppFragmentActivity<PolicyFragment> implements PolicyHandler {

    @Override
    protected PolicyFragment createMainFragment() {
        return PolicyFragment.newInstance();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_container;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.privacyPolicy_title_Privacy_policy);
    }

    @Override
    protected boolean isHomeButtonShown() {
        return false;
    }

    /**
     * Skips super, so back bypasses any base-class handling and always finishes with a cancel
     * result.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPolicyAccepted() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Declining reuses the back path, so callers see the same result for both.
     */
    @Override
    public void onPolicyDeclined() {
        onBackPressed();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PolicyActivity.class);
    }


}
