/*
 * Runs a two-step password change: the user first types the current password, which
 * AuthorizationManager checks against the stored one, and only then types the new password twice.
 * The positive button drives both steps. mVisibleView records which step is on screen, so
 * onPositiveButtonClick sends each click to checkCurrentPassword or checkNewPassword. Settings
 * travel in the Builder's argument Bundle and are read back in getParameters, and alterView works
 * on the views that inflateView has already looked up. The result goes to the hosting activity or
 * parent fragment through ChangePasswordDialogListener.
 */
package com.dalrirel.contactdriver.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordDialogFragment extends BaseDialogFragment {

  public enum ChangePasswordDialogAction {
    POSITIVE_BUTTON_CLICK,
    NEGATIVE_BUTTON_CLICK
  }

  public interface ChangePasswordDialogListener {
    /**
     * newPassword holds the confirmed new password for POSITIVE_BUTTON_CLICK and is null for
     * NEGATIVE_BUTTON_CLICK. The current password is never passed. tag is the value read in
     * getParameters.
     */
    void onChangePasswordDialogAction(ChangePasswordDialogAction action, String newPassword, String tag);
  }

  /**
   * Gathers settings into one Bundle under the same keys that getParameters reads. Each text has a
   * string setter and a resource-id setter, stored under separate keys.
   */
  public static class Builder {
    private Bundle args;

    public Builder() {
      this.args = new Bundle();
    }

    public Builder setTitle(String text) {
      this.args.putString("title_text", text);
      return this;
    }

    public Builder setTitleResId(int resId) {
      this.args.putInt("title_res_id", resId);
      return this;
    }

    public Builder setPositiveButtonText(String text) {
      this.args.putString("positive_button_text", text);
      return this;
    }

    public Builder setPositiveButtonTextResId(int resId) {
      this.args.putInt("positive_button_res_id", resId);
      return this;
    }

    public Builder setNegativeButtonText(String text) {
      this.args.putString("negative_button_text", text);
      return this;
    }

    public Builder setNegativeButtonTextResId(int resId) {
      this.args.putInt("negative_button_res_id", resId);
      return this;
    }

    public Builder setTag(String tag) {
      this.args.putString("tag", tag);
      return this;
    }

    public Builder setAuthorizationManager(AuthorizationManager authorizationManager) {
      // putSerializable needs AuthorizationManager to be Serializable for this to compile.
      this.args.putSerializable(EXTRA_AUTHORIZATION_MANAGER, authorizationManager);
      return this;
    }

    public ChangePasswordDialogFragment build() {
      return ChangePasswordDialogFragment.newInstance(this.args);
    }
  }

  /**
   * Milliseconds between hiding the keyboard and swapping to the new-password layout, so the
   * layout changes only after the keyboard is gone.
   */
  private static final int HIDE_KEYBOARD_DELAY = 300;

  private static final String EXTRA_AUTHORIZATION_MANAGER = "authorization_manager";

  /**
   * These are the two values of mVisibleView. Each one picks the input layout on screen and what
   * the positive button checks.
   */
  private static final int LAYOUT_CURRENT_PASSWORD = 0;
  private static final int LAYOUT_NEW_PASSWORD = 1;

  private AuthorizationManager mAuthorizationManager;

  private String mTitle;
  private String mPositiveButton;
  private String mNegativeButton;
  private String mTag;

  private ChangePasswordDialogListener mListener;

  private TextView mTitleView;

  private LinearLayout mCurrentPasswordLayout;
  private TextInputEditText mEditCurrentPasswordView;
  private TextView mCurrentPasswordErrorView;

  private LinearLayout mNewPasswordLayout;
  private TextInputEditText mEditNewPasswordView;
  private TextInputEditText mEditNewPasswordConfirmView;
  private TextView mNewPasswordErrorView;

  private TextView mPositiveButtonView;
  private TextView mNegativeButtonView;

  /**
   * Starts on the current-password step. It changes to LAYOUT_NEW_PASSWORD only inside the delayed
   * block in checkCurrentPassword and is never set back.
   */
  private int mVisibleView = LAYOUT_CURRENT_PASSWORD;

  public static ChangePasswordDialogFragment newInstance(Bundle args) {
    ChangePasswordDialogFragment fragment = new ChangePasswordDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void getParameters() {
    // With the empty default, the isEmpty checks in alterView leave the layout's own text in place
    // when the caller set nothing.
    this.mTitle = getArgsExtraString("title_text", "title_res_id", "");
    this.mPositiveButton = getArgsExtraString("positive_button_text", "positive_button_res_id", "");
    this.mNegativeButton = getArgsExtraString("negative_button_text", "negative_button_res_id", "");
    this.mTag = getArgsExtraString("tag", "tag", "");

    this.mAuthorizationManager = getArgsExtraSerializable(EXTRA_AUTHORIZATION_MANAGER);
  }

  @Override
  protected void setListeners() {
    // A dialog shown from a fragment reports to that parent fragment, otherwise to the activity.
    // Every call site checks mListener for null before reporting.
    if (getParentFragment() == null) {
      this.mListener = getActivityListener(ChangePasswordDialogListener.class);
    } else {
      this.mListener = getParentFragmentListener(ChangePasswordDialogListener.class);
    }
  }

  @Override
  protected int getDialogTheme() {
    return R.style.DialogTheme;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_fragment_change_password;
  }

  @Override
  protected void inflateView(View view) {
    this.mTitleView = view.findViewById(R.id.dialog_title);

    this.mCurrentPasswordLayout = view.findViewById(R.id.current_password_layout);
    this.mEditCurrentPasswordView = view.findViewById(R.id.dialog_edit_current_password);
    this.mCurrentPasswordErrorView = view.findViewById(R.id.txt_current_password_error);

    this.mNewPasswordLayout = view.findViewById(R.id.new_password_layout);
    this.mEditNewPasswordView = view.findViewById(R.id.dialog_edit_new_password);
    this.mEditNewPasswordConfirmView = view.findViewById(R.id.dialog_edit_new_password_confirm);
    this.mNewPasswordErrorView = view.findViewById(R.id.txt_new_password_error);

    this.mPositiveButtonView = view.findViewById(R.id.dialog_button_positive_text);
    this.mNegativeButtonView = view.findViewById(R.id.dialog_button_negative_text);
  }

  @Override
  protected void alterView() {
    this.mAuthorizationManager = new AuthorizationManager();

    if (!TextUtils.isEmpty(this.mTitle)) {
      this.mTitleView.setText(this.mTitle);
    }

    if (!TextUtils.isEmpty(this.mPositiveButton)) {
      this.mPositiveButtonView.setText(this.mPositiveButton);
    }

    if (!TextUtils.isEmpty(this.mNegativeButton)) {
      this.mNegativeButtonView.setText(this.mNegativeButton);
    }

    this.mPositiveButtonView.setOnClickListener(view -> onPositiveButtonClick());
    // Cancel behaves the same on either step. It reports NEGATIVE_BUTTON_CLICK with a null
    // password, then hides the keyboard and dismisses.
    this.mNegativeButtonView.setOnClickListener(view -> {
      if (this.mListener != null) {
        this.mListener.onChangePasswordDialogAction(ChangePasswordDialogAction.NEGATIVE_BUTTON_CLICK, null, this.mTag);
      }

      hideKeyboard();
      dismissDialog();
    });
  }

  /**
   * Returns null when the fragment has no arguments or nothing is stored under key. The cast
   * expects the stored value to be an AuthorizationManager.
   */
  private AuthorizationManager getArgsExtraSerializable(String key) {
    Bundle bundle = getArguments();

    if (bundle == null) {
      return null;
    }

    return (AuthorizationManager) bundle.getSerializable(key);
  }

  private void onPositiveButtonClick() {
    // mVisibleView chooses the check; any other value makes the click do nothing.
    switch (this.mVisibleView) {
      case LAYOUT_CURRENT_PASSWORD: {
        checkCurrentPassword();
        break;
      }

      case LAYOUT_NEW_PASSWORD: {
        checkNewPassword();
        break;
      }
    }
  }

  /**
   * An empty field marks the input red and shows the error without asking AuthorizationManager,
   * and a wrong password does the same. On a match the keyboard is hidden first, and the swap to
   * the new-password layout is posted HIDE_KEYBOARD_DELAY ms later. mVisibleView changes only
   * inside that posted block, so a second click within those 300 ms runs this check again.
   */
  private void checkCurrentPassword() {
    // A null Editable becomes null here, and TextUtils.isEmpty treats it the same as "".
    String currentPassword = mEditCurrentPasswordView.getText() != null
        ? this.mEditCurrentPasswordView.getText().toString()
        : null;

    if (TextUtils.isEmpty(currentPassword)) {
      this.mEditCurrentPasswordView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
      this.mCurrentPasswordErrorView.setVisibility(View.VISIBLE);
      return;
    }

    if (this.mAuthorizationManager.isPasswordEqualWithStoredPassword(getContext(), currentPassword)) {
      hideKeyboard();

      this.viewHandler.postDelayed(() -> {
        this.mEditCurrentPasswordView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
        this.mCurrentPasswordErrorView.setVisibility(View.GONE);
        this.mCurrentPasswordLayout.setVisibility(View.GONE);
        this.mNewPasswordLayout.setVisibility(View.VISIBLE);
        this.mPositiveButtonView.setText(getString(R.string.myAccount_edit_changePassword_dialog_button_Change));
        this.mVisibleView = LAYOUT_NEW_PASSWORD;
      }, HIDE_KEYBOARD_DELAY);
    } else {
      this.mEditCurrentPasswordView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
      this.mCurrentPasswordErrorView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Each field gets its own colour from its own emptiness, so the user can see which one is
   * missing. For example, "abc" with an empty confirmation leaves the first field white, turns the
   * second red and shows the "both fields are required" text.
   */
  private void checkNewPassword() {
    String password = mEditNewPasswordView.getText() != null
        ? this.mEditNewPasswordView.getText().toString()
        : null;

    String confirmPassword = mEditNewPasswordConfirmView.getText() != null
        ? this.mEditNewPasswordConfirmView.getText().toString()
        : null;

    if (TextUtils.isEmpty(password)) {
      this.mEditNewPasswordView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
    } else {
      this.mEditNewPasswordView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
    }

    if (TextUtils.isEmpty(confirmPassword)) {
      this.mEditNewPasswordConfirmView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
    } else {
      this.mEditNewPasswordConfirmView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
    }

    // Either field being empty stops here, after both fields have been coloured, so the listener
    // never gets an empty password.
    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
      this.mNewPasswordErrorView.setText(getString(R.string.myAccount_edit_changePassword_dialog_error_Both_fields_are_required));
      this.mNewPasswordErrorView.setVisibility(View.VISIBLE);
      return;
    }

    // Clears an earlier "required" message before the match test, which may show the mismatch text
    // instead.
    this.mNewPasswordErrorView.setVisibility(View.GONE);

    if (password != null) {
      // String.equals is case-sensitive, so "abc" and "Abc" count as a mismatch: both fields turn
      // red and the mismatch text is shown. Only an exact match is reported and dismisses the
      // dialog.
      if (password.equals(confirmPassword)) {
        this.mNewPasswordErrorView.setVisibility(View.GONE);

        if (this.mListener != null) {
          this.mListener.onChangePasswordDialogAction(ChangePasswordDialogAction.POSITIVE_BUTTON_CLICK, password, this.mTag);
        }

        hideKeyboard();
        dismissDialog();
      } else {
        this.mEditNewPasswordView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        this.mEditNewPasswordConfirmView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
        this.mNewPasswordErrorView.setText(getString(R.string.myAccount_edit_changePassword_dialog_error_Passwords_do_not_match));
        this.mNewPasswordErrorView.setVisibility(View.VISIBLE);
      }

    } else {
      this.mNewPasswordErrorView.setText(getString(R.string.myAccount_edit_changePassword_dialog_error_Both_fields_are_required));
      this.mNewPasswordErrorView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the keyboard for all three inputs because either step may hold the focus. Does nothing
   * once the fragment has no context.
   */
  private void hideKeyboard() {
    if (getContext() != null) {
      UiUtils.hideSoftKeyboard(getContext(), this.mEditCurrentPasswordView);
      UiUtils.hideSoftKeyboard(getContext(), this.mEditNewPasswordView);
      UiUtils.hideSoftKeyboard(getContext(), this.mEditNewPasswordConfirmView);
    }
  }

  /**
   * Dismisses 200 ms later, letting the keyboard hide first. The buttons no longer react until
   * then, so the answer is reported once.
   */
  private void dismissDialog() {
    this.mPositiveButtonView.setOnClickListener(null);
    this.mNegativeButtonView.setOnClickListener(null);
    this.viewHandler.postDelayed(this::dismiss, 200);
  }

}
