/*
 * Shows a dialog that lists PermissionItem entries, each with an icon, a title and a description,
 * and reports which of two buttons, settings or cancel, the user pressed. The nested Builder packs
 * texts and a parcelable list into a Bundle, and getParameters reads them back into fields.
 * alterView feeds the list to a RecyclerView through PermissionDialogAdapter, whose rows are held
 * by ItemViewHolder. Either button hands the same list back to the listener with the action, then
 * dismisses the dialog.
 */
package com.dalrirel.dewistshared.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.dewistshared.R;
import com.dalrirel.dewistshared.data.PermissionItem;

import java.util.ArrayList;

public class PermissionDialogFragment extends BaseDialogFragment {

    /**
     * Key shared by Builder.setPermissions and getParameters.
     */
    private static final String EXTRA_MISSING_PERMISSIONS = "missing_permissions";

    public enum PermissionDialogAction {
        ACTION_CANCEL,
        ACTION_SETTINGS
    }

    /**
     * Receives the list the dialog was built with, so the host can act on those same permissions
     * for either action.
     */
    public interface PermissionDialogListener {
        void onPermissionDialogAction(PermissionDialogAction action, ArrayList<PermissionItem> missingPermissions);
    }

    private TextView mTitleView, mMessageView;
    private RecyclerView mPermissionList;
    private TextView mPositiveButtonView,  mNegativeButtonView;

    private String mTitle, mMessage, mPositiveButton, mNegativeButton;

    private ArrayList<PermissionItem> mMissingPermissions;

    private PermissionDialogListener mListener;


    public static PermissionDialogFragment newInstance(Bundle args) {

        PermissionDialogFragment fragment = new PermissionDialogFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void getParameters() {
        mTitle = getArgsExtraString("title_text", "title_res_id", "");
        mMessage = getArgsExtraString("message_text", "message_res_id", "");

        // Null when there are no arguments or setPermissions was never called, because
        // getParcelableArrayList returns null for an absent key.
        mMissingPermissions = getArrayListFromArgsBundle(EXTRA_MISSING_PERMISSIONS);

        mPositiveButton = getArgsExtraString("positive_button_text", "positive_button_res_id", "");
        mNegativeButton = getArgsExtraString("negative_button_text", "negative_button_res_id", "");
    }

    @Override
    protected void setListeners() {
        // A dialog added as a child of a fragment reports to that parent fragment; otherwise it
        // reports to the activity.
        if (getParentFragment() == null) {
            mListener = getActivityListener(PermissionDialogListener.class);
        } else {
            mListener = getParentFragmentListener(PermissionDialogListener.class);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_permissions;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.DialogTheme;
    }

    @Override
    protected void inflateView(View view) {
        mTitleView = view.findViewById(R.id.dialog_title);
        mMessageView = view.findViewById(R.id.dialog_message);
        mPermissionList = view.findViewById(R.id.permission_list);
        mPositiveButtonView = view.findViewById(R.id.dialog_button_positive_text);
        mNegativeButtonView = view.findViewById(R.id.dialog_button_negative_text);

    }

    @Override
    protected void alterView() {
        // Empty strings are skipped, keeping the layout's own text for that view.
        if (!TextUtils.isEmpty(mTitle)) mTitleView.setText(mTitle);
        if (!TextUtils.isEmpty(mMessage)) mMessageView.setText(mMessage);
        if (!TextUtils.isEmpty(mPositiveButton)) mPositiveButtonView.setText(mPositiveButton);
        if (!TextUtils.isEmpty(mNegativeButton)) mNegativeButtonView.setText(mNegativeButton);

        // A fresh adapter is attached and then given the list; that list object is the same one
        // later passed to the listener.
        PermissionDialogAdapter adapter = new PermissionDialogAdapter(getContext());
        mPermissionList.setAdapter(adapter);
        adapter.setData(mMissingPermissions);

        // The positive button maps to ACTION_SETTINGS and the negative one to ACTION_CANCEL; the
        // dialog closes after either, with or without a listener.
        mPositiveButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onPermissionDialogAction(PermissionDialogAction.ACTION_SETTINGS, mMissingPermissions);
            dismiss();
        });
        mNegativeButtonView.setOnClickListener(v -> {
            if (mListener != null) mListener.onPermissionDialogAction(PermissionDialogAction.ACTION_CANCEL, mMissingPermissions);
            dismiss();
        });

    }

    /**
     * Shows one row per PermissionItem; getLayoutXml returns the same row layout whatever the
     * viewType, so all rows share one look.
     */
    private class PermissionDialogAdapter extends BaseAdapter<PermissionItem, ItemViewHolder> {

        private PermissionDialogAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutXml(int viewType) {
            return R.layout.dialog_list_item_permission;
        }

        @Override
        protected ItemViewHolder createViewHolder(View itemView, int viewType) {
            return new ItemViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(ItemViewHolder holder, PermissionItem item) {
            holder.iconView.setImageResource(item.getIconResId());
            holder.titleView.setText(item.getTitle());
            holder.descriptionView.setText(item.getDescription());
        }

    }

    /**
     * Static, so it holds no fragment reference; it looks up the three row views once when
     * created, so binding only sets their content.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView titleView;
        private final TextView descriptionView;

        private ItemViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_permission);
            titleView = itemView.findViewById(R.id.txt_permission_title);
            descriptionView = itemView.findViewById(R.id.txt_permission_description);
        }

    }

    /**
     * Returns null rather than failing when the fragment has no arguments.
     */
    private ArrayList<PermissionItem> getArrayListFromArgsBundle(String extraPermissions) {

        if (getArguments() != null) {
            return getArguments().getParcelableArrayList(extraPermissions);
        }

        return null;
    }

    // Builder
    // ##############################
    public static class Builder {

        private Bundle args;

        public Builder() {
            args = new Bundle();
        }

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
         * putParcelableArrayList requires PermissionItem to implement Parcelable; the list is read
         * back in getParameters under the same key.
         */
        public Builder setPermissions(ArrayList<PermissionItem> permissions) {
            args.putParcelableArrayList(EXTRA_MISSING_PERMISSIONS, permissions);
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            args.putString("positive_button_text", positiveButtonText);
            return this;
        }

        /**
         * Resource-id variant stored under its own key; getParameters passes both the text key and
         * the id key, and getArgsExtraString chooses between them.
         */
        public Builder setPositiveButtonResId(int positiveButtonTextResId) {
            args.putInt("positive_button_res_id", positiveButtonTextResId);
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            args.putString("negative_button_text", negativeButtonText);
            return this;
        }

        public Builder setNegativeButtonResId(int negativeButtonTextResId) {
            args.putInt("negative_button_res_id", negativeButtonTextResId);
            return this;
        }

        public PermissionDialogFragment build() {
            return PermissionDialogFragment.newInstance(args);
        }
    }

}
