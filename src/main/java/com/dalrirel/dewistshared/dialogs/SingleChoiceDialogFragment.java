/*
 * Shows a dialog with a searchable list from which the user picks one item, then reports the pick
 * or a cancel to a listener. The Builder packs the title, hint, error, items, preset default
 * values, button texts and a tag into an arguments Bundle, and getParameters reads them back.
 * inflateView finds the views, and alterView fills them and wires the search box to the adapter's
 * filter and the buttons to the click handlers. The inner adapter holds the current, possibly
 * filtered list and tracks the chosen item through each item's selected flag, the preset defaults
 * and a cached selectedItem. Button clicks hide the keyboard, then after a short delay report the
 * action with the tag to a parent fragment or activity listener and dismiss.
 */
package com.dalrirel.dewistshared.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.dewistshared.R;
import com.dalrirel.dewistshared.data.SingleChoiceItem;
import com.dalrirel.dewistshared.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by the Builder and getParameters; renaming one side alone silently
     * loses that value.
     */
    private static final String EXTRA_ITEMS="items";
    private static final String EXTRA_DEFAULT_NUMBER_VALUE="default_number_value";
    private static final String EXTRA_DEFAULT_TEXT_VALUE="default_text_value";
    private static final String EXTRA_ERROR="error";

    /**
     * Sentinel meaning no default number; tapping a row resets the default to it so that only the
     * tap counts.
     */
    private static final int DEFAULT_NUMBER_VALUE=-1;

    private String mTitle;
    private String mHint;
    private String mError;
    private ArrayList<SingleChoiceItem> mItems;
    /**
     * Preset defaults compared with each item's number and text value in isChosen; both are
     * cleared on the first tap.
     */
    private int mDefaultNumberValue;
    private String mDefaultTextValue;
    private String mPositiveButton;
    private String mNegativeButton;
    /**
     * Passed back unchanged with every callback, so one listener can tell several dialogs apart.
     */
    private String mTag;

    private TextView mTitleView;
    private EditText mSearchView;
    private TextView mErrorView;
    private RecyclerView mItemsListView;
    private TextView mPositiveButtonView;
    private TextView mNegativeButtonView;

    private SingleChoiceDialogListener mListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_single_choice;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.DialogTheme;
    }

    @Override
    protected void getParameters() {
        mTitle=getArgsExtraString("title_text", "title_res_id","");
        mHint=getArgsExtraString("message_text", "message_res_id","");
        // Error text and error resource id share one Bundle key, so whichever Builder setter ran
        // last is the one stored.
        mError=getArgsExtraString(EXTRA_ERROR, EXTRA_ERROR,"");
        // Null when there are no arguments or the Builder never set items.
        mItems=getArrayListFromArgsBundle(EXTRA_ITEMS);
        mDefaultNumberValue=getArgsExtraInt(EXTRA_DEFAULT_NUMBER_VALUE, DEFAULT_NUMBER_VALUE);
        mDefaultTextValue=getArgsExtraString(EXTRA_DEFAULT_TEXT_VALUE, EXTRA_DEFAULT_TEXT_VALUE,"");
        mPositiveButton=getArgsExtraString("positive_button_text", "positive_button_res_id","");
        mNegativeButton=getArgsExtraString("negative_button_text", "negative_button_res_id","");
        mTag=getArgsExtraString("tag", "tag","");
    }

    @Override
    protected void inflateView(View v) {
        mTitleView=v.findViewById(R.id.dialog_title);
        mSearchView=v.findViewById(R.id.dialog_edit_view);
        mErrorView=v.findViewById(R.id.dialog_error);
        mItemsListView=v.findViewById(R.id.dialog_list);
        mPositiveButtonView=v.findViewById(R.id.dialog_button_positive_text);
        mNegativeButtonView=v.findViewById(R.id.dialog_button_negative_text);
    }

    @Override
    protected void alterView() {
        // Each text is applied only when non-empty, so otherwise the layout's own text stays; the
        // error view's visibility is switched only in onPositiveButtonClick.
        if(!TextUtils.isEmpty(mTitle))
            mTitleView.setText(mTitle);
        if(!TextUtils.isEmpty(mHint))
            mSearchView.setHint(mHint);
        if(!TextUtils.isEmpty(mError))
            mErrorView.setText(mError);
        if(!TextUtils.isEmpty(mPositiveButton))
            mPositiveButtonView.setText(mPositiveButton);
        if(!TextUtils.isEmpty(mNegativeButton))
            mNegativeButtonView.setText(mNegativeButton);
        // The adapter is local and captured by the listeners below, which reach the selection only
        // through it.
        SingleChoiceDialogAdapter singleChoiceDialogAdapter = new SingleChoiceDialogAdapter(getContext());
        mItemsListView.setAdapter(singleChoiceDialogAdapter);
        singleChoiceDialogAdapter.setData(mItems);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops the cached selection before filtering, because the filter also clears the
                // selected flag of each item it keeps; the next bind or getSelectedItem call fills
                // the cache again from the new list.
                singleChoiceDialogAdapter.removeSelectedItem();
                singleChoiceDialogAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning false leaves the default handling of the keyboard action in place.
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusHideKeyboard();
            }
            return false;
        });
        // The selection is read at click time, not when the listener is set.
        mPositiveButtonView.setOnClickListener(onClickView ->  onPositiveButtonClick(singleChoiceDialogAdapter.getSelectedItem()));
        mNegativeButtonView.setOnClickListener(onClickView ->  onNegativeButtonClick());
    }

    @Override
    protected void setListeners() {
        // A dialog shown from a fragment reports to that fragment; otherwise it reports to its
        // activity.
        if(getParentFragment()==null) {
            mListener=getActivityListener(SingleChoiceDialogListener.class);
        } else {
            mListener=getParentFragmentListener(SingleChoiceDialogListener.class);
        }
    }

    private ArrayList<SingleChoiceItem> getArrayListFromArgsBundle(String extraKey) {
        return getArguments()!=null? getArguments().getParcelableArrayList(extraKey): null;
    }

    private void onPositiveButtonClick(SingleChoiceItem selectedItem) {
        // Without a selection the dialog stays open and shows the error text.
        if(selectedItem==null) {
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            clearFocusHideKeyboard();
            mErrorView.setVisibility(View.GONE);
            if(mListener!=null) {
                // Delays the callback and dismiss by 300 ms, which gives the keyboard time to hide
                // first. A second tap within that time replaces the pending callback, and
                // onDestroyView cancels it.
                viewHandler.removeCallbacksAndMessages(null);
                viewHandler.postDelayed(() -> {
                    mListener.onSingleChoiceDialogAction(SingleChoiceDialogAction.POSITIVE_BUTTON_CLICK, selectedItem, mTag);
                    dismiss();
                }, 300);
            }
        }
    }

    /**
     * Reports the cancel with a null item, using the same 300 ms delay and pending-callback
     * replacement as the positive button.
     */
    private void onNegativeButtonClick() {
        clearFocusHideKeyboard();
        if(mListener!=null) {
            viewHandler.removeCallbacksAndMessages(null);
            viewHandler.postDelayed(() -> {
                mListener.onSingleChoiceDialogAction(SingleChoiceDialogAction.NEGATIVE_BUTTON_CLICK, null, mTag);
                dismiss();
            }, 300);
        }
    }

    /**
     * Used by both buttons and the keyboard Done action; the keyboard is hidden only while the
     * fragment still has a context.
     */
    private void clearFocusHideKeyboard() {
        mSearchView.clearFocus();
        if(getContext()!=null) {
            UiUtils.hideSoftKeyboard(getContext(), mSearchView);
        }
    }

    /**
     * Collects arguments in a Bundle; each setter returns the builder for chaining, and build
     * hands the Bundle to newInstance. Title, hint and button texts each have a text key and a
     * resource-id key, and getParameters passes both keys to the reading call.
     */
    public static class Builder {

        private Bundle args=new Bundle();

        public Builder() {
            }

        public Builder setTitle(String title) {
            args.putString("title_text", title);
            return this;
        }

        public Builder setTitleResId(@StringRes int titleRes) {
            args.putInt("title_res_id", titleRes);
            return this;
        }

        public Builder setHint(String hint) {
            args.putString("message_text", hint);
            return this;
        }

        public Builder setHintResId(@StringRes int hintRes) {
            args.putInt("message_res_id", hintRes);
            return this;
        }

        public Builder setError(String message) {
            args.putString(EXTRA_ERROR, message);
            return this;
        }

        public Builder setErrorResId(@StringRes int errorRes) {
            args.putInt(EXTRA_ERROR, errorRes);
            return this;
        }

        public Builder setItems(ArrayList<SingleChoiceItem> items) {
            args.putParcelableArrayList(EXTRA_ITEMS, items);
            return this;
        }

        public Builder setDefaultNumberValue(int defaultNumberValue) {
            args.putInt(EXTRA_DEFAULT_NUMBER_VALUE, defaultNumberValue);
            return this;
        }

        public Builder setDefaultTextValue(String defaultTextValue) {
            args.putString(EXTRA_DEFAULT_TEXT_VALUE, defaultTextValue);
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            args.putString("positive_button_text", positiveButtonText);
            return this;
        }

        public Builder setPositiveButtonResId(@StringRes int positiveButtonRes) {
            args.putInt("positive_button_res_id", positiveButtonRes);
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            args.putString("negative_button_text", negativeButtonText);
            return this;
        }

        public Builder setNegativeButtonResId(@StringRes int negativeButtonRes) {
            args.putInt("negative_button_res_id", negativeButtonRes);
            return this;
        }

        public Builder setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        public SingleChoiceDialogFragment build() {
            return SingleChoiceDialogFragment.newInstance(args);
        }

    }

    /**
     * Fragment arguments survive re-creation of the fragment, which is why every option travels in
     * the Bundle rather than in fields.
     */
    public static SingleChoiceDialogFragment newInstance(Bundle args) {
        SingleChoiceDialogFragment fragment=new SingleChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The item is null for NEGATIVE_BUTTON_CLICK; tag is the value given to Builder.setTag.
     */
    public interface SingleChoiceDialogListener {
        void onSingleChoiceDialogAction(SingleChoiceDialogAction dialogAction, SingleChoiceItem selectedItem, String tag);
    }

    public enum SingleChoiceDialogAction {
        POSITIVE_BUTTON_CLICK,
        NEGATIVE_BUTTON_CLICK
    }

    /**
     * Keeps the visible list in the inherited items field and the unfiltered list in originalList;
     * filtering replaces items and leaves originalList as it was.
     */
    private class SingleChoiceDialogAdapter extends BaseAdapter<SingleChoiceItem, ItemViewHolder> implements Filterable {

        private SingleChoiceItem selectedItem;
        private List<SingleChoiceItem> originalList;

        private SingleChoiceDialogAdapter(Context context) {
            super(context);

        }

        @Override
        public void setData(List<SingleChoiceItem> list) {
            super.setData(list);
            // Keeps the full list so every new query filters from it and not from the previous
            // result.
            originalList=list;
        }

        @Override
        protected int getLayoutXml(int viewType) {
            return R.layout.dialog_list_item_single_choice;
        }

        @Override
        protected ItemViewHolder createViewHolder(View view, int viewType) {
            return new ItemViewHolder(view);
        }

        /**
         * Left empty; all binding is done in the overload that also receives the position.
         */
        @Override
        protected void onBindViewHolder(ItemViewHolder itemViewHolder, SingleChoiceItem item) {

        }

        @Override
        protected void onBindViewHolder(ItemViewHolder holder, SingleChoiceItem item, int position) {
            // The captured position indexes the current, filtered list, the same list
            // setSelectedItem loops over. Clearing both defaults makes the tap the only thing
            // isChosen matches from then on.
            holder.rootLayout.setOnClickListener(onClickView -> {
                mDefaultTextValue=null;
                mDefaultNumberValue=DEFAULT_NUMBER_VALUE;
                setSelectedItem(position);
            });
            // Rows are recycled, so the icon is hidden explicitly when an item has none.
            if(item.getIconRes()!=null) {
                holder.iconView.setImageResource(item.getIconRes());
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            holder.titleView.setText(item.getDisplayName());
            // Binding also records a chosen item as selectedItem. With several matches, the last
            // row bound wins.
            if(isChosen(item)) {
                selectedItem=item;
                holder.checkBoxView.setChecked(true);
            } else {
                holder.checkBoxView.setChecked(false);
            }
        }

        @Override
        public Filter getFilter() {
            return getItemsFilter();
        }

        /**
         * Returns the cached item; when the cache is empty it scans the visible list with isChosen
         * and, if several match, keeps the last.
         */
        SingleChoiceItem getSelectedItem() {
            // A preset default counts even where its row has not been bound yet.
            if(selectedItem==null && items!=null) {
                for(SingleChoiceItem item:items) {
                    if(isChosen(item)) {
                        selectedItem=item;
                    }
                }
            }
            return selectedItem;
        }

        // An item counts as chosen if it was tapped (isSelected) or, until the first tap, if its
        // number or text value equals the preset default.
        private boolean isChosen(SingleChoiceItem item) {
            return item.isSelected() || (item.getNumberValue()!=null && item.getNumberValue()==mDefaultNumberValue) || (item.getTextValue()!=null && item.getTextValue().equals(mDefaultTextValue));
        }

        /**
         * Called on each search-text change so a stale item from the previous list is not
         * returned.
         */
        void removeSelectedItem() {
            selectedItem=null;
        }

        /**
         * Marks exactly one item of the visible list selected and rebinds every row, which
         * refreshes the checkboxes and re-caches selectedItem. Example: tapping position 2 of 5
         * leaves the flags false, false, true, false, false.
         */
        private void setSelectedItem(int position) {
            for(int i=0;i<items.size();i++) {
                if(i==position) {
                    items.get(i).setSelected(true);
                } else {
                    items.get(i).setSelected(false);
                }
            }
            notifyDataSetChanged();
        }

        private Filter getItemsFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String charString = constraint.toString();
                    List<SingleChoiceItem> filteredList=new ArrayList<>();
                    // An empty query restores every item and clears every selected flag.
                    if (charString.isEmpty()) {
                        for(SingleChoiceItem item:originalList) {
                            item.setSelected(false);
                            filteredList.add(item);
                        }
                    } else {
                        for(SingleChoiceItem item:originalList) {
                            // Case-insensitive prefix match on the display name: the query "ca"
                            // keeps "Canada" and "cape" but not "Africa". Kept items lose their
                            // tapped selection, so right after a search only a preset default that
                            // is still set can count as chosen.
                            if(item.getDisplayName().toLowerCase().startsWith(charString.toLowerCase())) {
                                item.setSelected(false);
                                filteredList.add(item);
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread; swapping items and rebinding also re-caches
                    // selectedItem from the rows that get bound.
                    items = (ArrayList<SingleChoiceItem>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

    }

    /**
     * Looks up the row views once per holder, so binding only sets their contents.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout rootLayout;
        private final ImageView iconView;
        private final TextView titleView;
        private final CheckBox checkBoxView;

        private ItemViewHolder(View itemView) {
            super(itemView);
            rootLayout=itemView.findViewById(R.id.root_layout);
            iconView=itemView.findViewById(R.id.img_icon);
            titleView=itemView.findViewById(R.id.txt_title);
            checkBoxView=itemView.findViewById(R.id.checkbox);
        }

    }

}
