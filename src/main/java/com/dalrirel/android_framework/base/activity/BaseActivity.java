package com.dalrirel.android_framework.base.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalrirel.android_framework.R;

/**
 * Base class for calling intent-started classes. Sets the main intent fragment to be a child of the intent activity.
 */

public abstract class BaseActivity extends BaseFragmentActivity<Fragment> {

	/**
	 * Holds the concrete subclass name, so each subclass uses its own fragment tag, the same
	 * string as the tag in BaseFragmentActivity.
	 */
	private final String TAG = this.getClass().getName();

    /**
	 * Starts a new fragment of the desired class.
	 * @param fragment fragment to start.
	 */
    protected void setFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Keeps the field matching whatever the container shows, so later lookups by tag and
        // direct use of fragment agree.
        this.fragment = fragment;
        transaction.replace(R.id.container, this.fragment, TAG);
        transaction.commit();
    }

    /**
	 * Starts a new fragment of the desired class with animations.
     * @param fragment fragment to start.
	 */
    protected void setFragmentAnimated(Fragment fragment){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        this.fragment = fragment;
        // Animations apply only to operations added after this call, so it has to come before
        // replace.
        transaction.setCustomAnimations(getFragmentEnterAnimation(), getFragmentExitAnimation());
        transaction.replace(R.id.container, this.fragment, TAG);
        transaction.commit();
    }

    /**
	 * @return animator resource method for when the fragment starts.
	 */
    protected int getFragmentEnterAnimation() {
        return R.animator.fade_in;
    }

    /**
	 * @return animator resource method for when the fragment ends.
	 */
    protected int getFragmentExitAnimation() {
        return R.animator.fade_out;
    }
}
