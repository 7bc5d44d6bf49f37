/*
 * Confirmation dialog built on the hooks of BaseDialogFragment. getParameters reads the texts and
 * the tag from the arguments, setListeners finds the receiver and inflateView looks up the four
 * views. alterView then fills those views and wires the buttons, so it relies on the fields the
 * other three hooks set. The nested Builder gathers texts, resource IDs and the tag into one
 * Bundle that becomes the fragment's arguments. Either button reports its action with the tag and
 * then dismisses the dialog.
 */
package com.dalrirel.dewistshared.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.dewistshared.R;

/**
 * Dialog with a title, a message and a positive and a negative button. The answer goes back to
 * the parent fragment or else the host activity through ConfirmDialogListener, with the tag.
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Says which button was pressed; in both cases the dialog dismisses itself right after.
     */
    public enum ConfirmDialogAction {
        POSITIVE_BUTTON_CLICK,
        NEGATIVE_BUTTON_CLICK
    }

    /**
     * Implemented by the parent fragment or, when there is none, by the host activity. The tag
     * lets one receiver tell several confirm dialogs apart.
     */
    public interface ConfirmDialogListener {
        void onConfirmDialogAction(ConfirmDialogAction action, String tag);
    }

    /**
     * Set in inflateView, so they are null before it runs.
     */
    private TextView mTitleView, mMessageView;
    private TextView mPositiveButtonView, mNegativeButtonView;

    /**
     * Each string comes from the arguments in getParameters and falls back to an empty default.
     */
    private String mTitle, mMessage, mPositiveButton, mNegativeButton, mTag;

    /**
     * May stay null; the click handlers check it, so a missing receiver just means the dialog
     * closes.
     */
    private ConfirmDialogListener mListener;


    /**
     * Takes the arguments as given; only the keys written by the Builder are read back in
     * getParameters.
     */
    public static ConfirmDialogFragment newInstance(Bundle args) {

        ConfirmDialogFragment fragment = new ConfirmDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void getParameters() {
        // Each call passes the text key, the resource-ID key and an empty default; which key wins
        // when both are set is decided by getArgsExtraString.
        mTitle = getArgsExtraString("title_text", "title_res_id", "");
        mMessage = getArgsExtraString("message_text", "message_res_id", "");
        mPositiveButton = getArgsExtraString("positive_button_text", "positive_button_res_id", "");
        mNegativeButton = getArgsExtraString("negative_button_text", "negative_button_res_id", "");
        // Never null: with no tag set it is "", so receivers can call equals on it.
        mTag = getArgsExtraString("tag", "tag", "");
    }

    @Override
    protected void setListeners() {
        // A dialog shown from a fragment's child fragment manager answers to that fragment;
        // otherwise it answers to the activity.
        if (getParentFragment() == null) {
            mListener = getActivityListener(ConfirmDialogListener.class);
        } else {
            mListener = getParentFragmentListener(ConfirmDialogListener.class);
        }
    }

    /**
     * The layout must contain the four IDs looked up in inflateView.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_confirm;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.DialogTheme;
    }

    @Override
    protected void inflateView(View view) {
        mTitleView = view.findViewById(R.id.dialog_title);
        mMessageView = view.findViewById(R.id.dialog_message);
        mPositiveButtonView = view.findViewById(R.id.dialog_button_positive_text);
        mNegativeButtonView = view.findViewById(R.id.dialog_button_negative_text);
    }

    @Override
    protected void alterView() {
        // Empty values leave the layout's own text in place instead of blanking the view.
        if (!TextUtils.isEmpty(mTitle)) mTitleView.setText(mTitle);
        if (!TextUtils.isEmpty(mMessage)) mMessageView.setText(mMessage);
        if (!TextUtils.isEmpty(mPositiveButton)) mPositiveButtonView.setText(mPositiveButton);
        if (!TextUtils.isEmpty(mNegativeButton)) mNegativeButtonView.setText(mNegativeButton);

        // The listener is called before dismiss(), so the receiver hears the answer while the
        // dialog is still showing.
        mPositiveButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onConfirmDialogAction(ConfirmDialogAction.POSITIVE_BUTTON_CLICK, mTag);
            dismiss();
        });
        mNegativeButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onConfirmDialogAction(ConfirmDialogAction.NEGATIVE_BUTTON_CLICK, mTag);
            dismiss();
        });
    }


    // Builder
    // ##############################
    public static class Builder {

        /**
         * Setters write into this Bundle under the keys read by getParameters, and each returns
         * the builder so calls can be chained.
         */
        private Bundle args = new Bundle();

        /**
         * The text and its resource ID use separate keys, so setting both stores both values.
         */
        public Builder setTitle(String title) {
            args.putString("title_text", title);
            return this;
        }

        /**
         * The resource ID is stored as an int; its string is resolved when getParameters runs.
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

        /**
         * Without a tag the listener gets the empty default, so give each dialog its own tag when
         * one receiver handles several.
         */
        public Builder setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        /**
         * Only creates the fragment; the caller still has to show it.
         */
        public ConfirmDialogFragment build() {
            return ConfirmDialogFragment.newInstance(args);
        }
    }

}
