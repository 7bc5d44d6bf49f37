/*
 * Shows stolen cars in a two-page pager, a list at position 0 and a map at position 1, with a
 * round two-sided switch kept in step with the selected page. The injected view model delivers a
 * List<CarEntity> to showData, which builds a fresh adapter holding that list and the optional car
 * passed in the arguments. Pull-to-refresh calls viewModel.refresh and is enabled only while the
 * list page is current. When the fragment was created with a car, the first delivery moves to the
 * map page once, and setting up the view also cancels the stolen-car notification.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.services.FireBaseCloudMessagingService;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragment;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragment;
import com.dalrirel.dewistshared.widgets.SwitchButtonRound;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StolenCarsFragment extends BaseAppFragment<BaseAppHandler, List<CarEntity>,
        StolenCarsFragmentViewModel>
        implements SwitchButtonRound.OnSwitchClickListener {

    /**
     * Argument key shared by newInstance(CarEntity), which writes the car, and loadParameters,
     * which reads it back.
     */
    private static final String EXTRA_STOLEN_CAR = "EXTRA_STOLEN_CAR";

    @Inject
    StolenCarsFragmentViewModel viewModel;

    private LinearLayout mTabsLayout;
    private SwitchButtonRound mButtonSwitch;
    private RelativeLayout mProgressLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ViewPager mViewPager;
    private TextView mPlaceholderView;
    /**
     * Car from the arguments, handed to the map page; null when the fragment was built with the
     * no-argument newInstance.
     */
    private CarEntity mStolenCar;
    /**
     * Set once the delayed switch to the map page has been scheduled; as a plain field it starts
     * false on every new instance.
     */
    private boolean mStolenCarShown;

    /**
     * Kept public and empty because Android recreates fragments through the no-argument
     * constructor, so data must travel in the arguments bundle.
     */
    public StolenCarsFragment() {

    }

    public static StolenCarsFragment newInstance() {
        return new StolenCarsFragment();
    }

    /**
     * The car goes into the arguments as a Parcelable rather than into a field, so it is still
     * there when the framework recreates the fragment.
     */
    public static StolenCarsFragment newInstance(CarEntity stolenCar) {
        StolenCarsFragment fragment = new StolenCarsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_STOLEN_CAR, stolenCar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadParameters(Bundle bundle) {
        // Reads from getArguments, not from the bundle parameter; with no arguments or no such
        // key, mStolenCar stays null and no map jump happens.
        if (getArguments() != null) {
            mStolenCar = getArguments().getParcelable(EXTRA_STOLEN_CAR);
        }
    }

    @Nullable
    @Override
    protected StolenCarsFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateView(View rootView) {
        mTabsLayout = rootView.findViewById(R.id.tabs_layout);
        mButtonSwitch = rootView.findViewById(R.id.button_switch);
        mProgressLayout = rootView.findViewById(R.id.progress_layout);
        mPlaceholderView = rootView.findViewById(R.id.txt_placeholder_no_data);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mViewPager = rootView.findViewById(R.id.pager);
    }

    @Override
    protected void alterView() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> viewModel.refresh());
        mButtonSwitch.setOnSwitchClickListener(this);

        Context context = getContext();
        // Without a context the method returns early: the listeners above are already set, but the
        // notification is left in place.
        if (null == context) return;
        NotificationManager notifManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the stolen-car notification from this app whenever the view is set up. The id
        // must match the one used when posting it, or nothing is cleared.
        notifManager.cancel(FireBaseCloudMessagingService.STOLEN_CAR_NOTIFICATION_ID);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_stolen_cars;
    }

    @Override
    protected void finishLoading() {
        // Swaps the progress layout for the content and stops the pull-to-refresh spinner, so a
        // refresh started by a swipe ends here too.
        mProgressLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void showData(List<CarEntity> data) {
        // A new adapter per delivery; it copies the list into its own ArrayList, so later changes
        // to the list passed in do not reach the pages.
        StolenCarsPagerAdapter pagerAdapter =
                new StolenCarsPagerAdapter(getChildFragmentManager(), data, mStolenCar);

        mTabsLayout.setVisibility(View.VISIBLE);
        mPlaceholderView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(pagerAdapter);
        // The listener of the previous delivery is removed first, so only one is ever registered.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the switch in step when the user swipes between pages, and allows refresh
                // only on the list page. Other positions do nothing, as the adapter has only two.
                switch (position) {
                    case StolenCarsPagerAdapter.TAB_1:
                        mButtonSwitch.onButtonSelected(SwitchButtonRound.SwitchButtonSide.LEFT);
                        mSwipeRefreshLayout.setEnabled(true);
                        break;
                    case StolenCarsPagerAdapter.TAB_2:
                        mButtonSwitch.onButtonSelected(SwitchButtonRound.SwitchButtonSide.RIGHT);
                        mSwipeRefreshLayout.setEnabled(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (mStolenCar != null && !mStolenCarShown) {
            // The 500 ms delay lets the pager attach its pages before jumping to the map tab. It
            // fires for the first delivery only, so a refresh keeps the tab the user chose.
            mStolenCarShown = true;
            // The Handler posts to the looper of the thread running showData; onRightButtonClick
            // then selects the map page and turns refresh off.
            new Handler().postDelayed(() -> onRightButtonClick(), 500);
        }
    }

    @Override
    public void onLeftButtonClick() {
        // setCurrentItem also fires onPageSelected when the page actually changes, which sets the
        // switch the same way.
        mViewPager.setCurrentItem(StolenCarsPagerAdapter.TAB_1);
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onRightButtonClick() {
        mViewPager.setCurrentItem(StolenCarsPagerAdapter.TAB_2);
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Builds both pages from one copied list; the map page also gets the car from the arguments,
     * which may be null.
     */
    private class StolenCarsPagerAdapter extends FragmentStatePagerAdapter {

        private static final int TAB_1 = 0;
        private static final int TAB_2 = 1;

        private static final int ITEMS_COUNT = 2;

        private ArrayList<CarEntity> stolenCars = new ArrayList<>();
        private CarEntity stolenCar;

        private StolenCarsPagerAdapter(FragmentManager fm,
                                       List<CarEntity> stolenCars,
                                       CarEntity stolenCar) {
            super(fm);
            this.stolenCars.addAll(stolenCars);
            this.stolenCar = stolenCar;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_1:
                    return StolenCarsListFragment.newInstance(stolenCars);
                case TAB_2:
                    return StolenCarsMapFragment.newInstance(stolenCars, stolenCar);
            }
            // Reached only for positions other than 0 and 1, which the pager does not ask for
            // while getCount returns 2.
            return null;
        }

        @Override
        public int getCount() {
            // Fixed at two, so both pages exist even when the list is empty.
            return ITEMS_COUNT;
        }
    }
}
