/*
 * A dialog fragment that shows a loading layout with an optional title. Builder gathers the title
 * into an argument Bundle and newInstance attaches it. The overrides then read the title in
 * getParameters, find the title TextView in inflateView and show the title in alterView.
 */
package com.dalrirel.dewistshared.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.dewistshared.R;

public class LoadingDialogFragment extends BaseDialogFragment
{
	private static final String EXTRA_TITLE_TEXT   = "title_text";
	private static final String EXTRA_TITLE_RES_ID = "title_res_id";

	// ================================================================================================================
	// STATIC CONSTRUCTION
	// ================================================================================================================

	public static LoadingDialogFragment newInstance(Bundle args)
	{
		// The arguments go through setArguments, so they are kept when the system recreates the
		// fragment.
		LoadingDialogFragment f = new LoadingDialogFragment();
		f.setArguments(args);

		return f;
	}
	
	// ================================================================================================================
	// BUILDER
	// ================================================================================================================

	public static class Builder
	{
		/**
		 * Each Builder owns one Bundle. Each setter writes into it, and build passes it to the new
		 * fragment.
		 */
		private Bundle args = new Bundle();

		public Builder setTitle(String title) {
			args.putString(EXTRA_TITLE_TEXT, title);
			return this;
		}

		/**
		 * Stored under a separate key from setTitle. Both may be set, and getParameters passes
		 * both keys on.
		 */
		public Builder setTitleResId(int titleId) {
			args.putInt(EXTRA_TITLE_RES_ID, titleId);
			return this;
		}

		public LoadingDialogFragment build() {
			return LoadingDialogFragment.newInstance(args);
		}
	}

	// ================================================================================================================
	// FIELDS
	// ================================================================================================================

	private String mTitle;
	private TextView mTitleView;


	// ================================================================================================================
	// INHERITED
	// ================================================================================================================

	@Override
	protected void getParameters()
	{
		// Both keys and an empty-string default are passed to getArgsExtraString, which yields the
		// title shown later.
		mTitle = getArgsExtraString(EXTRA_TITLE_TEXT, EXTRA_TITLE_RES_ID, "");
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.dialog_fragment_loading;
	}

	@Override
	protected int getDialogTheme() {
		return R.style.DialogTheme;
	}

	@Override
	protected void inflateView(View parent)
	{
		mTitleView = parent.findViewById(R.id.dialog_title);
	}

	@Override
	protected void alterView()
	{
		// An empty or null title skips setText and leaves whatever text the layout defines.
		// mTitleView must already have been assigned in inflateView.
		if (!TextUtils.isEmpty(mTitle)) {
			mTitleView.setText(mTitle);
		}
	}

	@Override
	protected void setListeners() {
		// Do nothing
	}
}
