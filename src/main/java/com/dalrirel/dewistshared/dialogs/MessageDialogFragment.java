/*
 * Single-button message dialog structured like the confirm dialog. The Builder packs texts,
 * resource IDs and the tag into the arguments Bundle, and getParameters unpacks them. setListeners
 * picks the receiver, and alterView fills the views and wires the button. Empty texts keep the
 * layout's defaults, and the one click reports the tag, if a receiver was found, before
 * dismissing.
 */
package com.dalrirel.dewistshared.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.dewistshared.R;

/**
 * Dialog with a title, a message and one button. The button's click goes back to the parent
 * fragment or else the host activity through MessageDialogListener, with the tag.
 */
public class MessageDialogFragment extends BaseDialogFragment {

    /**
     * Gets only the tag, because there is one button; a receiver handling several message dialogs
     * tells them apart by it.
     */
    public interface MessageDialogListener {
        void onMessageDialogAction(String tag);
    }

    private TextView mTitleView, mMessageView, mButtonView;

    private String mTitle, mMessage, mButton, mTag;

    /**
     * Null when no receiver was found; the click handler checks for that.
     */
    private MessageDialogListener mListener;


    /**
     * The Bundle should come from the Builder so its keys match those read in getParameters.
     */
    public static MessageDialogFragment newInstance(Bundle args) {

        MessageDialogFragment fragment = new MessageDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void getParameters() {
        mTitle = getArgsExtraString("title_text", "title_res_id", "");
        mMessage = getArgsExtraString("message_text", "message_res_id", "");
        mButton = getArgsExtraString("button_text", "button_res_id", "");
        // With no tag set, the empty default is used.
        mTag = getArgsExtraString("tag", "tag", "");
    }

    @Override
    protected void setListeners() {
        // Parent fragment first when there is one, else the host activity.
        if (getParentFragment() == null) {
            mListener = getActivityListener(MessageDialogListener.class);
        } else {
            mListener = getParentFragmentListener(MessageDialogListener.class);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_message;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.DialogTheme;
    }

    @Override
    protected void inflateView(View view) {
        mTitleView = view.findViewById(R.id.dialog_title);
        mMessageView = view.findViewById(R.id.dialog_message);
        // The single button reuses the positive-button ID, so the message layout must define
        // dialog_button_positive_text.
        mButtonView = view.findViewById(R.id.dialog_button_positive_text);
    }

    @Override
    protected void alterView() {
        // Empty values keep the text already in the layout.
        if (!TextUtils.isEmpty(mTitle)) mTitleView.setText(mTitle);
        if (!TextUtils.isEmpty(mMessage)) mMessageView.setText(mMessage);
        if (!TextUtils.isEmpty(mButton)) mButtonView.setText(mButton);

        // The listener runs before dismiss(); with no listener the click only closes the dialog.
        mButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onMessageDialogAction(mTag);
            dismiss();
        });
    }


    // Builder
    // ##############################
    public static class Builder {

        /**
         * Its keys must stay in step with those read in getParameters; a mismatch silently leaves
         * the default.
         */
        private Bundle args = new Bundle();

        public Builder setTitle(String title) {
            args.putString("title_text", title);
            return this;
        }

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

        /**
         * Text and resource ID go under separate keys, and getArgsExtraString chooses between
         * them.
         */
        public Builder setButtonText(String buttonText) {
            args.putString("button_text", buttonText);
            return this;
        }

        public Builder setButtonTextResId(int buttonTextResId) {
            args.putInt("button_res_id", buttonTextResId);
            return this;
        }

        /**
         * Passed back unchanged to the listener on click.
         */
        public Builder setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        /**
         * Only creates the fragment; showing it is up to the caller.
         */
        public MessageDialogFragment build() {
            return MessageDialogFragment.newInstance(args);
        }
    }

}
