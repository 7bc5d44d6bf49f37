/*
 * Hosts the splash fragment and routes the user onward once the version is acceptable.
 * checkOnAppVersionChanged asks AppVersionManager how the installed version changed, then either
 * opens the tutorial or routes at once. Routing reads Config in a fixed order: the policy screen
 * until the policy is accepted, then login while no access token is stored, then the main screen.
 * The tutorial, policy and login screens are each started for a result, and onActivityResult
 * routes again after each one, so the user steps through whatever is still missing.
 */
package com.dalrirel.contactdriver.ui.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity;
import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.login.LoginActivity;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.policy.PolicyActivity;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.dewistshared.config.Config;

import javax.inject.Inject;

public class StartupActivity extends BaseFragmentActivity<StartupFragment> implements StartupHandler {

	public static Intent createIntent(Context context) {
		return new Intent(context, StartupActivity.class);
	}

	/**
	 * The three codes are distinct, but onActivityResult treats all of them alike.
	 */
	private static final int REQUEST_CODE_LOGIN    = 1200;
	private static final int REQUEST_CODE_TUTORIAL = 1100;
	private static final int REQUEST_CODE_POLICY   = 1000;

	/**
	 * Not private, because StartupActivity_MembersInjector assigns it directly from the same
	 * package.
	 */
	@Inject
	AppVersionManager appVersionManager;

	@Inject
	AuthorizationManager				 authorizationManager;

	@Override
	protected StartupFragment createMainFragment() {
		return StartupFragment.newInstance();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled child screen ends startup. Any other result routes again with the slide
		// transition and re-reads Config. For example, policy returns OK, the policy is now
		// accepted and no token is stored, so login opens next.
		switch (requestCode) {
			case REQUEST_CODE_POLICY:
			case REQUEST_CODE_TUTORIAL:
			case REQUEST_CODE_LOGIN: {
				if (resultCode == Activity.RESULT_CANCELED) {
					finish();
				} else {
					finishActivityWithAnimation();
				}
			}
			break;
		}
	}

	@Override
	public void checkOnAppVersionChanged() {
		// Called by the fragment when the state is APP_OK, or when the user declines an optional
		// update.
		final int appVersionChangeType = appVersionManager.getAppVersionChangeType();

		// Types 1 to 3 show the tutorial first (1 also creates a new secure key); -1 and 4 go on directly
		if (appVersionChangeType != AppVersionManager.APP_VERSION_NO_CHANGE) {
			switch (appVersionChangeType) {
				case AppVersionManager.APP_VERSION_CHANGE_NEW_INSTALLATION: {
					// Only a new installation asks AuthorizationManager for a secure key, and it
					// does so before the tutorial opens.
					generateSecureKey();
					startTutorialActivity();
				}
				break;

				case AppVersionManager.APP_VERSION_CHANGE_MAJOR:
				case AppVersionManager.APP_VERSION_CHANGE_MINOR: {
					startTutorialActivity();
				}
				break;

				case AppVersionManager.APP_VERSION_CHANGE_PATCH: {
					finishActivity();
				}
				break;

			}
		} else {
			finishActivity();
		}
	}

	@Override
	public void onBackPressed() {
		// Back on the splash finishes the activity through closeApp, the same path a declined
		// required update takes.
		closeApp();
	}

	@Override
	public void closeApp() {
		finish();
	}

	@Override
	public void logout() {

	}

	@Override
	public void logoutWithMessage() {

	}

	private void generateSecureKey() {
		authorizationManager.generateSecureKey(this);
	}

	/**
	 * This is the first pass with no transition. The policy is checked before the token, so a
	 * stored token never skips an unaccepted policy.
	 */
	private void finishActivity() {
		if (!Config.get().isPolicyAccepted()) {
			startPolicyActivity();
		} else {
			if (TextUtils.isEmpty(Config.get().getAccessToken())) {
				startLoginActivity();
			} else {
				startMainActivity();
			}
		}
	}

	/**
	 * Same order as finishActivity, with a slide; used when a child screen returns.
	 */
	private void finishActivityWithAnimation() {
		if (!Config.get().isPolicyAccepted()) {
			startPolicyActivityWithAnimation();
		} else {
			if (TextUtils.isEmpty(Config.get().getAccessToken())) {
				startLoginActivityWithAnimation();
			} else {
				startMainActivityWithAnimation();
			}
		}
	}

	private void startTutorialActivity() {
		startActivityForResult(TutorialActivity.createIntent(this), REQUEST_CODE_TUTORIAL);
	}

	private void startPolicyActivity() {
		startActivityForResult(PolicyActivity.createIntent(this), REQUEST_CODE_POLICY);
	}

	private void startPolicyActivityWithAnimation() {
		startActivityForResult(PolicyActivity.createIntent(this), REQUEST_CODE_POLICY);
		// overridePendingTransition affects the transition just requested, so it must follow the
		// start call.
		animateOpenTransition();
	}

	private void startLoginActivity() {
		startActivityForResult(LoginActivity.createIntent(this), REQUEST_CODE_LOGIN);
	}

	private void startLoginActivityWithAnimation() {
		startActivityForResult(LoginActivity.createIntent(this), REQUEST_CODE_LOGIN);
		animateOpenTransition();
	}

	private void startMainActivity() {
		final Intent intent = MainActivity.createIntent(this);
		// Clears any activities above an existing main screen. The finish below removes the
		// splash, so Back from main does not return here.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	private void startMainActivityWithAnimation() {
		final Intent intent = MainActivity.createIntent(this);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
		// Comes after finish so the slide applies to this switch to main.
		animateOpenTransition();
	}

	private void animateOpenTransition() {
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	protected int getCloseEnterAnimation() {
		return -1;
	}

	@Override
	protected int getCloseExitAnimation() {
		return -1;
	}

	@Override
	protected int getOpenEnterAnimation() {
		return -1;
	}

	@Override
	protected int getOpenExitAnimation() {
		return -1;
	}
}
