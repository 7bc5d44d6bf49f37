/*
 * Shows a list of stolen cars passed in as fragment arguments, with an empty header and footer row
 * around them, and lets the user open a chat with a car's owner. newInstance stores the cars in
 * the arguments bundle, loadParameters reads them back, and setAdditionalViewModelData hands them
 * to the view model, whose load function emits that same list rather than fetching anything. The
 * inner adapter maps positions to header, car and footer rows. Each car row expands in place to
 * show details and, for cars not owned by the current user, offers a chat button that opens a
 * create-chat dialog whose positive result goes to the handler.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.android_framework.exceptions.UnexpectedException;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppListFragment;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.ui.dialogs.CreateChatDialogFragment;
import com.dalrirel.contactdriver.ui.main.MainHandler;
import com.dalrirel.contactdriver.utils.DialogUtils;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.dalrirel.dewistshared.widgets.StatefulLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class StolenCarsListFragment extends BaseAppListFragment<MainHandler, CarEntity, List<CarEntity>, StolenCarsListFragmentViewModel>
        implements CreateChatDialogFragment.CreateChatDialogListener {

    /**
     * Key under which newInstance stores the car list and loadParameters reads it back; both must
     * use the same key.
     */
    private static final String EXTRA_STOLEN_CARS = "stolen_cars";
    private StolenCarsAdapter mStolenCarsAdapter;
    /**
     * Cars read from the arguments; stays null when the fragment was created without arguments,
     * and that null is then what gets passed to the view model.
     */
    private List<CarEntity> mStolenCars;

    private StatefulLayout mStatefulLayout;

    /**
     * Set by the members injector; getViewModel returns it as is.
     */
    @Inject
    StolenCarsListFragmentViewModel viewModel;

    /**
     * Takes an ArrayList because Bundle.putParcelableArrayList requires one, which also means
     * CarEntity is Parcelable and the list survives fragment recreation through the arguments.
     */
    public static StolenCarsListFragment newInstance(ArrayList<CarEntity> stolenCars) {
        StolenCarsListFragment fragment = new StolenCarsListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_STOLEN_CARS, stolenCars);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadParameters(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mStolenCars = getArguments().getParcelableArrayList(EXTRA_STOLEN_CARS);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_stolen_cars_list;
    }

    @Nullable
    @Override
    protected StolenCarsListFragmentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    @Override
    protected BaseRVAdapter<CarEntity, ?> getAdapter() {
        // A new adapter is built on each call and kept in mStolenCarsAdapter, which alterView and
        // the row binding use; this call must come before alterView, which sets the chat listener
        // on that field.
        mStolenCarsAdapter = new StolenCarsAdapter(getContext());
        return mStolenCarsAdapter;
    }

    @Override
    protected void inflateView(View view) {
        super.inflateView(view);
        // Looked up after the base inflation so showPlaceholder can switch it to its empty state.
        mStatefulLayout = view.findViewById(R.id.stateful_layout);
    }

    /**
     * Row taps through the base list are ignored; the only action on a car is the chat button
     * wired in alterView.
     */
    @Override
    protected void onItemClicked(CarEntity car) {
        //ignore
    }

    @Override
    protected void alterView() {
        super.alterView();
        // Routes chat-button taps from any car row to openChat; until this runs the adapter's
        // listener is unset.
        mStolenCarsAdapter.setOnItemClickListener(car -> openChat(car));
    }

    @Override
    protected void setAdditionalViewModelData(StolenCarsListFragmentViewModel viewModel) {
        // Must run before the view model loads, since its load function emits whatever list was
        // set here.
        viewModel.setStolenCars(mStolenCars);
    }

    @Override
    protected void showPlaceholder() {
        super.showPlaceholder();
        // Besides the base placeholder behaviour, switches the stateful layout to its empty view.
        mStatefulLayout.showEmpty();
    }

    @Override
    public void onCreateChatDialogAction(CreateChatDialogFragment.CreateChatDialogAction action, @Nullable String license, boolean anonymous, String tag) {
        // Only the positive button opens a chat; any other action, and the tag, are ignored, and
        // the license may be null.
        if (action == CreateChatDialogFragment.CreateChatDialogAction.POSITIVE_BUTTON_CLICK) {
            handler.openChat(license, anonymous);
        }
    }

    private void openChat(CarEntity car) {
        // Prefills the dialog with the car's license; showing it on the child fragment manager
        // keeps the dialog owned by this fragment.
        DialogUtils.showCreateChatDialog(R.string.messages_dialog_newMessage_title_Write_a_message, car.getLicense(),
                R.string.messages_dialog_newMessage_button_Write, R.string.messages_dialog_newMessage_button_Cancel, getChildFragmentManager());
    }

    /**
     * Callback the adapter uses for chat-button taps, separate from the base adapter's row-click
     * path.
     */
    private interface OnItemClickListener {
        void onOpenChatClick(CarEntity car);
    }

    /**
     * Wraps the car list with one header and one footer row, so positions are offset by
     * HEADER_COUNT when reading cars.
     */
    private class StolenCarsAdapter extends BaseAdapter<CarEntity, RecyclerView.ViewHolder> {

        private static final int HEADER_COUNT = 1;
        private static final int FOOTER_COUNT = 1;

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        private OnItemClickListener listener;
        /**
         * Current user id, read once when the adapter is created and compared with each car's
         * owner to decide whether to show the chat button.
         */
        private int userId = Config.get().getUserId();

        private StolenCarsAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutXml(int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return R.layout.list_item_empty_header;
                case TYPE_ITEM:
                    return R.layout.list_item_stolen_car;
                case TYPE_FOOTER:
                    return R.layout.list_item_empty_footer;
            }
            // Any view type other than the three constants fails immediately instead of inflating
            // a wrong layout.
            throw new UnexpectedException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderViewHolder(view);
                case TYPE_ITEM:
                    return new ItemViewHolder(view);
                case TYPE_FOOTER:
                    return new FooterViewHolder(view);
            }
            throw new UnexpectedException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, CarEntity car) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Holders are recycled and expansion is not stored per car, so each bind resets to
                // collapsed with the forward arrow; otherwise a newly bound car could appear
                // expanded from the previous one.
                itemViewHolder.extendedInfoView.collapse();
                itemViewHolder.expandArrowView.setImageResource(R.drawable.ic_arrow_forward);

                itemViewHolder.locationView.setText(car.getCarTheftPlace());
                itemViewHolder.licenseView.setText(car.getLicense());
                UiUtils.loadPicture(context, car.getPhotoUrl(), itemViewHolder.photoView);
                itemViewHolder.brandView.setText(String.format("%s %s", car.getBrand(), car.getModel()));
                itemViewHolder.yearView.setText(car.getYear());
                itemViewHolder.colorView.setText(car.getColor());
                // Own cars get no chat button: with userId 42, a car whose getUserId() is 42 hides
                // it, while one with 7 shows it and a tap passes that car to the listener.
                if (car.getUserId() != userId) {
                    itemViewHolder.buttonChat.setVisibility(View.VISIBLE);
                    itemViewHolder.buttonChat.setOnClickListener(view -> listener.onOpenChatClick(car));
                } else {
                    itemViewHolder.buttonChat.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Adds the header and footer only when a list exists, so a null list yields 0 rows, an
            // empty list 2, and 3 cars give 5.
            return items == null ? 0 : items.size() + HEADER_COUNT + FOOTER_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Header is checked first, so for an empty list position 0 is the header and position
            // 1 the footer.
            if (isPositionHeader(position)) {
                return TYPE_HEADER;
            }

            if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        protected CarEntity getItem(int position) {
            final CarEntity item;
            // Header and footer positions carry no car, so an empty list still binds its two
            // extra rows; their binds and clicks ignore the null.
            if (position == 0) {
                item = null;
            } else if (position > items.size()) {
                item = null;
            } else {
                // Cars start one after the header: with 3 cars, positions 1 to 3 read indices 0 to
                // 2, while position 4, the footer, took the branch above.
                item = items.get(position - HEADER_COUNT);
            }
            return item;
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        private boolean isPositionFooter(int position) {
            // The footer sits right after the last car: with 3 cars it is position 4.
            return position == items.size() + HEADER_COUNT;
        }

        private void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        private final RelativeLayout itemLayout;
        private final TextView locationView;
        private final TextView licenseView;
        private final ImageView buttonChat;
        private final ImageView expandArrowView;
        private final ExpandableLayout extendedInfoView;
        private final RoundedImageView photoView;
        private final TextView brandView;
        private final TextView yearView;
        private final TextView colorView;

        private ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            locationView = itemView.findViewById(R.id.txt_location);
            licenseView = itemView.findViewById(R.id.txt_license);
            buttonChat = itemView.findViewById(R.id.btn_chat);
            expandArrowView = itemView.findViewById(R.id.img_expand_arrow);
            extendedInfoView = itemView.findViewById(R.id.extended_info_view);
            photoView = itemView.findViewById(R.id.img_photo);
            brandView = itemView.findViewById(R.id.txt_brand);
            yearView = itemView.findViewById(R.id.txt_year);
            colorView = itemView.findViewById(R.id.txt_color);

            // Tapping the row toggles the details section and swaps the arrow icon to match its
            // new state.
            itemLayout.setOnClickListener(v -> {
                if (extendedInfoView.isExpanded()) {
                    extendedInfoView.collapse();
                    expandArrowView.setImageResource(R.drawable.ic_arrow_forward);
                } else {
                    extendedInfoView.expand();
                    expandArrowView.setImageResource(R.drawable.ic_arrow_expanded);
                }
            });

            // Lets the holder react to expansion progress in onExpansionUpdate.
            extendedInfoView.setOnExpansionUpdateListener(this);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Called repeatedly while the animation runs; during expansion it keeps scrolling the
            // list toward this row so the opened details stay in view.
            if (state == ExpandableLayout.State.EXPANDING) {
                list.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View view) {
            super(view);
        }
    }
}
