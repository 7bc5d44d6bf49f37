/*
 * Shows a dialog where the user picks an integer between a minimum and a maximum, then reports the
 * choice to a listener. Callers fill a Bundle through the nested Builder, and getParameters reads
 * the same keys back into fields. Base-class hooks connect the rest: setListeners finds the
 * receiver, inflateView binds the views, and alterView copies the fields into those views and
 * wires the buttons. alterView therefore needs the other three hooks to have run first.
 */
package com.dalrirel.dewistshared.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.dewistshared.R;

public class NumberPickerDialogFragment extends BaseDialogFragment {

    /**
     * Keys shared by getParameters and the Builder; the title, message, button and tag keys are
     * literals in both places, so renaming one means changing its twin.
     */
    private static final String EXTRA_MIN_VALUE = "min_value";
    private static final String EXTRA_MAX_VALUE = "max_value";
    private static final String EXTRA_DEFAULT_VALUE = "default_value";
    private static final String EXTRA_UNIT = "unit";
    private static final String EXTRA_UNIT_RES_ID = "unit_res_id";
    /**
     * Fallback range when no bounds are given: with nothing set, the picker spans 0 to 1000.
     */
    private static final int DEFAULT_MIN_VALUE = 0;
    private static final int DEFAULT_MAX_VALUE = 1000;

    public enum NumberPickerDialogAction {
        POSITIVE_BUTTON_CLICK,
        NEGATIVE_BUTTON_CLICK
    }

    /**
     * Implemented by the host activity or parent fragment; tag is the string given to
     * Builder.setTag, so one host can tell several of these dialogs apart.
     */
    public interface NumberPickerDialogListener {
        void onNumberPickerDialogAction(NumberPickerDialogAction action, int value, String tag);
    }

    private TextView mTitleView, mMessageView, mUnitView;
    private NumberPicker mNumberPickerView;
    private TextView mPositiveButtonView,  mNegativeButtonView;

    private String mTitle, mMessage, mUnit, mPositiveButton, mNegativeButton, mTag;
    private int mMinValue, mMaxValue, mDefaultValue;

    private NumberPickerDialogListener mListener;


    public static NumberPickerDialogFragment newInstance(Bundle args) {

        NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void getParameters() {
        // Each text is read by its text key and its resource-id key, with an empty default, so an
        // unset value leaves the layout's own text once alterView skips empty strings.
        mTitle = getArgsExtraString("title_text", "title_res_id", "");
        mMessage = getArgsExtraString("message_text", "message_res_id", "");

        mMinValue = getArgsExtraInt(EXTRA_MIN_VALUE, DEFAULT_MIN_VALUE);
        mMaxValue = getArgsExtraInt(EXTRA_MAX_VALUE, DEFAULT_MAX_VALUE);
        // The default falls back to DEFAULT_MIN_VALUE, 0, not to the chosen minimum: a Builder
        // that sets min 5 and max 10 but no default still hands 0 to setValue.
        mDefaultValue = getArgsExtraInt(EXTRA_DEFAULT_VALUE, DEFAULT_MIN_VALUE);

        mUnit = getArgsExtraString(EXTRA_UNIT, EXTRA_UNIT_RES_ID, "");

        mPositiveButton = getArgsExtraString("positive_button_text", "positive_button_res_id", "");
        mNegativeButton = getArgsExtraString("negative_button_text", "negative_button_res_id", "");

        mTag = getArgsExtraString("tag", "tag", "");


    }

    @Override
    protected void setListeners() {
        // A dialog added as a child of a fragment reports to that parent fragment; otherwise it
        // reports to the activity.
        if (getParentFragment() == null) {
            mListener = getActivityListener(NumberPickerDialogListener.class);
        } else {
            mListener = getParentFragmentListener(NumberPickerDialogListener.class);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_number_picker;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.DialogTheme;
    }

    @Override
    protected void inflateView(View view) {
        mTitleView = view.findViewById(R.id.dialog_title);
        mMessageView = view.findViewById(R.id.dialog_message);

        mNumberPickerView = view.findViewById(R.id.dialog_number_picker);

        mUnitView = view.findViewById(R.id.dialog_unit);

        mPositiveButtonView = view.findViewById(R.id.dialog_button_positive_text);
        mNegativeButtonView = view.findViewById(R.id.dialog_button_negative_text);
    }

    @Override
    protected void alterView() {
        // Empty strings are skipped, keeping whatever the layout defines for that view.
        if (!TextUtils.isEmpty(mTitle)) mTitleView.setText(mTitle);
        if (!TextUtils.isEmpty(mMessage)) mMessageView.setText(mMessage);
        if (!TextUtils.isEmpty(mUnit)) mUnitView.setText(mUnit);
        if (!TextUtils.isEmpty(mPositiveButton)) mPositiveButtonView.setText(mPositiveButton);
        if (!TextUtils.isEmpty(mNegativeButton)) mNegativeButtonView.setText(mNegativeButton);

        // Bounds are set before the value so setValue is applied against the requested range;
        // NumberPicker rejects negative bounds, so the minimum must be zero or more.
        mNumberPickerView.setMinValue(mMinValue);
        mNumberPickerView.setMaxValue(mMaxValue);
        mNumberPickerView.setValue(mDefaultValue);

        // Reads the picker at click time, so the listener gets the value on screen, then dismisses
        // whether or not a listener was found.
        mPositiveButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onNumberPickerDialogAction(NumberPickerDialogAction.POSITIVE_BUTTON_CLICK, mNumberPickerView.getValue(), mTag);
            dismiss();
        });
        // The cancel path also sends the current picker value, so the value alone does not show
        // whether the user confirmed.
        mNegativeButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onNumberPickerDialogAction(NumberPickerDialogAction.NEGATIVE_BUTTON_CLICK, mNumberPickerView.getValue(), mTag);
            dismiss();
        });

    }


    // Builder
    // ##############################
    public static class Builder {

        /**
         * Accumulates arguments key by key; calling a setter twice overwrites the earlier entry,
         * and build hands this Bundle to newInstance.
         */
        private Bundle args;

        public Builder() {
            args = new Bundle();
        }

        public Builder setTitle(String title) {
            args.putString("title_text", title);
            return this;
        }

        /**
         * Stored under a separate key from setTitle; getParameters passes both keys to
         * getArgsExtraString, which chooses between them.
         */
        public Builder setTitleResId(int titleResId) {
            args.putInt("title_res_id", titleResId);
            return this;
        }

        public Builder setMessage(String message) {
            args.putString("message_text", message);
            return this;
        }

        public Builder setMessageResId(int messageResId) {
            args.putInt("message_res_id", messageResId);
            return this;
        }

        public Builder setMinValue(int minValue) {
            args.putInt(EXTRA_MIN_VALUE, minValue);
            return this;
        }

        public Builder setMaxValue(int maxValue) {
            args.putInt(EXTRA_MAX_VALUE ,  maxValue);
            return this;
        }

        public Builder setDefaultValue(int defaultValue) {
            args.putInt(EXTRA_DEFAULT_VALUE , defaultValue);
            return this;
        }

        public Builder setUnit(String unit) {
            args.putString(EXTRA_UNIT, unit);
            return this;
        }

        public Builder setUnitResId(int unitResId) {
            args.putInt(EXTRA_UNIT_RES_ID, unitResId);
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            args.putString("positive_button_text", positiveButtonText);
            return this;
        }

        public Builder setPositiveButtonTextResId(int positiveButtonTextResId) {
            args.putInt("positive_button_res_id", positiveButtonTextResId);
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            args.putString("negative_button_text", negativeButtonText);
            return this;
        }

        public Builder setNegativeButtonTextResId(int negativeButtonTextResId) {
            args.putInt("negative_button_res_id", negativeButtonTextResId);
            return this;
        }

        public Builder setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        public NumberPickerDialogFragment build() {
            return NumberPickerDialogFragment.newInstance(args);
        }
    }

}
