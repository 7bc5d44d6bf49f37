/*
 * Asks for a license number and whether to chat anonymously, then reports the answer to the
 * hosting activity or parent fragment through CreateChatDialogListener. Builder fills an arguments
 * Bundle that getParameters reads, including an optional license text that prefills the field.
 * alterView applies these texts to the views found in inflateView and wires both buttons and the
 * keyboard's Done action. When a listener exists, a valid click detaches both button handlers and
 * reports after 200 ms before dismissing, so each dialog reports at most once.
 */
package com.dalrirel.contactdriver.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Switch;
import android.widget.TextView;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.contactdriver.R;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.material.textfield.TextInputEditText;

public class CreateChatDialogFragment extends BaseDialogFragment {

  public enum CreateChatDialogAction {
    POSITIVE_BUTTON_CLICK,
    NEGATIVE_BUTTON_CLICK
  }

  public interface CreateChatDialogListener {
    /**
     * On a positive action, licenseNumber is the field text and anonymousIsOn is the switch state.
     * A negative action sends null and false.
     */
    void onCreateChatDialogAction(CreateChatDialogAction action, String licenseNumber, boolean anonymousIsOn, String tag);
  }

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

    /**
     * Prefills the license field in alterView; an empty or unset value leaves the layout's own
     * content.
     */
    public Builder setLicenseText(String text) {
      this.args.putString(EXTRA_LICENSE_TEXT, text);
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

    public CreateChatDialogFragment build() {
      return CreateChatDialogFragment.newInstance(this.args);
    }
  }

  private static final String EXTRA_LICENSE_TEXT = "license_text";

  private String mTitle;
  private String mLicense;
  private String mPositiveButton;
  private String mNegativeButton;
  private String mTag;

  private CreateChatDialogListener mListener;

  private TextView mTitleView;
  private TextInputEditText mLicenseNumberView;
  private Switch mAnonymousSwitchView;
  private TextView mLicenseNumberErrorView;
  private TextView mPremiumAccountWarningView;

  private TextView mPositiveButtonView;
  private TextView mNegativeButtonView;

  public static CreateChatDialogFragment newInstance(Bundle args) {
    CreateChatDialogFragment fragment = new CreateChatDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void getParameters() {
    this.mTitle = getArgsExtraString("title_text", "title_res_id", "");
    this.mLicense = getArgsExtraString(EXTRA_LICENSE_TEXT, null, "");
    this.mPositiveButton = getArgsExtraString("positive_button_text", "positive_button_res_id", "");
    this.mNegativeButton = getArgsExtraString("negative_button_text", "negative_button_res_id", "");
    this.mTag = getArgsExtraString("tag", "tag", "");
  }

  @Override
  protected void setListeners() {
    if (getParentFragment() == null) {
      this.mListener = getActivityListener(CreateChatDialogListener.class);
    } else {
      this.mListener = getParentFragmentListener(CreateChatDialogListener.class);
    }
  }

  @Override
  protected int getDialogTheme() {
    return R.style.DialogTheme;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_fragment_create_chat;
  }

  @Override
  protected void inflateView(View view) {
    this.mTitleView = view.findViewById(R.id.dialog_title);

    this.mLicenseNumberView = view.findViewById(R.id.dialog_edit_license_number);

    this.mAnonymousSwitchView = view.findViewById(R.id.dialog_switch_anonymous);
    this.mLicenseNumberErrorView = view.findViewById(R.id.txt_license_number_error);
    this.mPremiumAccountWarningView = view.findViewById(R.id.txt_anonymous_chat_error);

    this.mPositiveButtonView = view.findViewById(R.id.dialog_button_positive_text);
    this.mNegativeButtonView = view.findViewById(R.id.dialog_button_negative_text);
  }

  @Override
  protected void alterView() {
    if (!TextUtils.isEmpty(this.mTitle)) {
      this.mTitleView.setText(this.mTitle);
    }

    if (!TextUtils.isEmpty(this.mLicense)) {
      this.mLicenseNumberView.setText(this.mLicense);
    }

    if (!TextUtils.isEmpty(this.mPositiveButton)) {
      this.mPositiveButtonView.setText(this.mPositiveButton);
    }

    if (!TextUtils.isEmpty(this.mNegativeButton)) {
      this.mNegativeButtonView.setText(this.mNegativeButton);
    }

    // Done only clears focus and hides the keyboard. Returning false leaves the action unconsumed,
    // so the editor's default handling still runs.
    this.mLicenseNumberView.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        clearFocusAndHideKeyboard();
      }
      return false;
    });

    this.mPositiveButtonView.setOnClickListener(view -> onPositiveButtonClick());
    this.mNegativeButtonView.setOnClickListener(view -> onNegativeButtonClick());
  }

  /**
   * An empty license marks the field red and keeps the dialog open. Otherwise the error is cleared
   * and the listener is called after 200 ms; the buttons no longer react, so it is called once.
   */
  private void onPositiveButtonClick() {
    // A null Editable becomes null, which the isEmpty check below treats as an empty license.
    String licenseNumber = this.mLicenseNumberView.getText() != null
        ? this.mLicenseNumberView.getText().toString()
        : null;

    if (TextUtils.isEmpty(licenseNumber)) {
      this.mLicenseNumberView.setBackgroundResource(R.drawable.view_bg_rounded_red_stroke);
      this.mLicenseNumberErrorView.setVisibility(View.VISIBLE);
      return;
    }

    clearFocusAndHideKeyboard();

    this.mLicenseNumberView.setBackgroundResource(R.drawable.view_bg_rounded_white_with_stroke);
    this.mLicenseNumberErrorView.setVisibility(View.GONE);

    if (this.mListener != null) {
      this.mPositiveButtonView.setOnClickListener(null);
      this.mNegativeButtonView.setOnClickListener(null);
      this.viewHandler.postDelayed(() -> {
        // The text is read again when the delayed block runs, not at click time, and the reported
        // value is kept in mLicense.
        this.mLicense = this.mLicenseNumberView.getText().toString();

        this.mListener.onCreateChatDialogAction(CreateChatDialogAction.POSITIVE_BUTTON_CLICK,
            this.mLicense, this.mAnonymousSwitchView.isChecked(), this.mTag);

        dismiss();
      }, 200);
    }
  }

  /**
   * Hides the keyboard even when there is no listener. With a listener, it detaches both buttons,
   * waits 200 ms, reports NEGATIVE_BUTTON_CLICK with null and false, then dismisses.
   */
  private void onNegativeButtonClick() {
    clearFocusAndHideKeyboard();

    if (this.mListener != null) {
      this.mPositiveButtonView.setOnClickListener(null);
      this.mNegativeButtonView.setOnClickListener(null);
      this.viewHandler.postDelayed(() -> {
        this.mListener.onCreateChatDialogAction(CreateChatDialogAction.NEGATIVE_BUTTON_CLICK, null, false, this.mTag);
        dismiss();
      }, 200);
    }
  }

  /**
   * Focus is cleared first so the field no longer holds it, then the keyboard is hidden. Hiding is
   * skipped once the fragment has no context.
   */
  private void clearFocusAndHideKeyboard() {
    this.mLicenseNumberView.clearFocus();

    if (getContext() != null) {
      UiUtils.hideSoftKeyboard(getContext(), this.mLicenseNumberView);
    }
  }

}
