/*
 * Splash screen that takes the version check result and, after a short delay, either tells the
 * host to continue or shows an update dialog. showData wraps the reaction in a runnable, keeps it
 * in mShowApp and posts it on mHandler. onStop drops every pending post, and onStart posts the
 * kept runnable again. Dialog answers return through onConfirmDialogAction, told apart by tag, and
 * become handler calls or a store launch.
 */
package com.dalrirel.contactdriver.ui.startup;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.utils.AppUtils;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.utils.DialogUtils;

import javax.inject.Inject;

public class StartupFragment extends BaseAppFragment<StartupHandler, AppVersionState,
		StartupFragmentViewModel> implements ConfirmDialogFragment.ConfirmDialogListener {

	/**
	 * Passed with each dialog and read back in onConfirmDialogAction to tell the two dialogs
	 * apart.
	 */
	private static final String UPDATE_REQUIRED_TAG    = "update_required";
	private static final String UPDATE_AVAILABLE_TAG   = "update_available";

	/**
	 * The delay in milliseconds; each re-post waits the full delay again. For example, a result at
	 * 0, a stop at 200 and a start at 1000 run the reaction at 1500.
	 */
	private static final int SHOW_APP_DELAY = 500;

	/**
	 * Bound to the looper of the thread that constructs the fragment, so posted work runs on that
	 * thread.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * The pending act on the result; held back while the splash is stopped and posted again when it
	 * starts, so it never runs on a stopped or detached fragment.
	 */
	private Runnable mShowApp;

	public static StartupFragment newInstance() {
		return new StartupFragment();
	}

	@Inject
	StartupFragmentViewModel viewModel;


	@Nullable
	@Override
	protected StartupFragmentViewModel getViewModel() {
		return viewModel;
	}

	@Override
	protected void showData(AppVersionState data) {
		// Runs on the main thread, SHOW_APP_DELAY after the splash last started to show the result.
		mShowApp = () -> {
			// Cleared first, so a later onStart cannot post a reaction that has already run.
			mShowApp = null;
			switch (data) {
				case APP_OK: {
					handler.checkOnAppVersionChanged();
				}
				break;

				case APP_UPDATE_AVAILABLE: {
					showUpdateAvailableDialog();
				}
				break;

				case APP_UPDATE_REQUIRED : {
					showUpdateRequiredDialog();
				}
			}
		};
		mHandler.postDelayed(mShowApp, SHOW_APP_DELAY);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mShowApp != null) {
			mHandler.postDelayed(mShowApp, SHOW_APP_DELAY);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// A null token removes every pending post of this handler. mShowApp stays set, so onStart
		// can post it again.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_splash;
	}

	@Override
	protected void inflateView(View root) {

	}

	@Override
	protected void alterView() {

	}

	private void showUpdateRequiredDialog() {
		DialogUtils.showConfirmDialog(R.string.general_dialog_update_title_Update_required,
				R.string.general_dialog_update_required_Message,
				R.string.general_dialog_update_button_Update,
				R.string.general_dialog_update_button_Cancel, getChildFragmentManager(), UPDATE_REQUIRED_TAG);
	}

	private void showUpdateAvailableDialog() {
		DialogUtils.showConfirmDialog(R.string.general_dialog_update_title_Update_available,
				R.string.general_dialog_update_available_Message,
				R.string.general_dialog_update_button_Update,
				R.string.general_dialog_update_button_Cancel, getChildFragmentManager(), UPDATE_AVAILABLE_TAG);

	}

	@Override
	public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction action, String tag) {
		super.onConfirmDialogAction(action, tag);

		// Update on either dialog opens the store listing and leaves the splash as it is; without
		// a context nothing happens.
		if (action == ConfirmDialogFragment.ConfirmDialogAction.POSITIVE_BUTTON_CLICK) {
				switch (tag) {
					case UPDATE_REQUIRED_TAG:
					case UPDATE_AVAILABLE_TAG: {
						if (getContext() != null) {
							AppUtils.openPlayStoreForApp(getContext());
						}
					}
					break;
				}
		} else {
			// Any other action closes the app for a required update, or continues as if the
			// version were fine for an optional one. tag must be non-null, because a switch on a
			// null String throws.
			switch (tag) {
				case UPDATE_REQUIRED_TAG: {
					handler.closeApp();
				}
				break;

				case UPDATE_AVAILABLE_TAG: {
					handler.checkOnAppVersionChanged();
				}
				break;
			}
		}
	}
}
