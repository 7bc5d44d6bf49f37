/*
 * Shows the app's used libraries as a list framed by an empty header row and an empty footer row,
 * and opens a library's page on tap. The view model is injected, setAdditionalViewModelData gives
 * it the Libs instance its load step reads, and getAdapter supplies the adapter that displays
 * Library rows. A tap reaches onItemClicked, which picks a URL and passes it to the hosting
 * activity through the LibrariesHandler. The nested adapter maps view positions onto three view
 * types and binds data only into item rows.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.exceptions.UnexpectedException;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.entity.Library;

import java.util.List;

import javax.inject.Inject;

public class LibrariesFragment extends BaseAppListFragment<LibrariesHandler, Library, List<Library>,
        LibrariesFragmentViewModel> {

    /**
     * Left package-private so the members injector can assign it directly.
     */
    @Inject
    LibrariesFragmentViewModel viewModel;

    public static LibrariesFragment newInstance() {
        return new LibrariesFragment();
    }

    @Nullable
    @Override
    protected LibrariesFragmentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Builds Libs from the field list of the app's string resource class; the view model looks
     * libraries up by name in it, so this must happen before the list is loaded.
     */
    @Override
    protected void setAdditionalViewModelData(LibrariesFragmentViewModel viewModel) {
        viewModel.setLibs(new Libs(getContext(), Libs.toStringArray(R.string.class.getFields())));
    }

    @Override
    @NonNull
    protected BaseRVAdapter<Library, ?> getAdapter() {
        return new LibrariesAdapter(getContext());
    }

    /**
     * Prefers the library's website and falls back to its repository link when the website is null
     * or empty; the library name goes along with the URL.
     */
    @Override
    protected void onItemClicked(Library item) {
        String url = item.getLibraryWebsite();
        if (TextUtils.isEmpty(url)) url = item.getRepositoryLink();
        handler.openWebView(item.getLibraryName(), url);
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder{

        FooterViewHolder(View v) {
            super(v);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView authorView;
        private final TextView descriptionView;

        private ItemViewHolder(View itemView){
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            authorView = itemView.findViewById(R.id.txt_author);
            descriptionView = itemView.findViewById(R.id.txt_description);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Prepends one header row and appends one footer row to the library rows, so a view position
     * is shifted by HEADER_COUNT relative to its list index.
     */
    private static class LibrariesAdapter extends BaseAdapter<Library, RecyclerView.ViewHolder>{

        private static final int HEADER_COUNT = 1;
        private static final int FOOTER_COUNT = 1;

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;


        private LibrariesAdapter(Context context) {
            super(context);
        }

        /**
         * Must accept the same three types that getItemViewType returns; any other value throws
         * UnexpectedException.
         */
        @Override
        protected int getLayoutXml(int viewType) {
            int layoutResId;
            switch(viewType) {
                case TYPE_HEADER:
                    layoutResId = R.layout.list_item_empty_header;
                    break;
                case TYPE_ITEM:
                    layoutResId = R.layout.list_item_library;
                    break;
                case TYPE_FOOTER:
                    layoutResId = R.layout.list_item_empty_footer;
                    break;
                default:
                    throw new UnexpectedException("There is no type that matches the type " + viewType
                            + " + make sure your using types correctly");
            }
            return layoutResId;
        }

        /**
         * Pairs each view type with its holder, matching getLayoutXml case for case; an unknown
         * type throws.
         */
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch(viewType) {
                case TYPE_HEADER:
                    viewHolder = new HeaderViewHolder(view);
                    break;
                case TYPE_ITEM:
                    viewHolder = new ItemViewHolder(view);
                    break;
                case TYPE_FOOTER:
                    viewHolder = new FooterViewHolder(view);
                    break;
                default:
                    throw new UnexpectedException("There is no type that matches the type " + viewType
                            + " + make sure your using types correctly");
            }
            return viewHolder;
        }

        /**
         * Header and footer holders stay as inflated; only item rows get the name, the author and
         * a description whose HTML markup is rendered by Html.fromHtml.
         */
        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, Library item) {
            if(holder instanceof ItemViewHolder){
                ItemViewHolder viewHolder = (ItemViewHolder)holder;
                viewHolder.nameView.setText(item.getLibraryName());
                viewHolder.authorView.setText(item.getAuthor());
                viewHolder.descriptionView.setText(Html.fromHtml(item.getLibraryDescription()));
            }
        }

        /**
         * A null list shows nothing, while a non-null list always adds the header and footer:
         * three libraries give 5 rows, and an empty list gives 2.
         */
        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size() + HEADER_COUNT + FOOTER_COUNT;
        }

        /**
         * The header is checked first, so position 0 is always the header; with 3 libraries,
         * position 4 is the footer and positions 1 to 3 are items.
         */
        @Override
        public int getItemViewType(int position) {
            if(isPositionHeader(position)){
                return TYPE_HEADER;
            } else if(isPositionFooter(position)){
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        /**
         * Maps every view position, including header and footer, to a list element. With 3
         * libraries: position 0 gives index 0, positions 1 to 3 give indices 0 to 2, and footer
         * position 4 exceeds the size and gives 4 - 2 = index 2.
         */
        @Override
        protected Library getItem(int position) {
            return position == 0 ? items.get(position) :
                    position > items.size() ? items.get(position - HEADER_COUNT - FOOTER_COUNT) : items.get(position - HEADER_COUNT);
        }

        /**
         * The footer sits right after the last item row, at size + HEADER_COUNT; for 3 libraries
         * that is 3 + 1 = 4.
         */
        private boolean isPositionFooter(int position) {
            return position == items.size() + HEADER_COUNT;
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }
    }
}
