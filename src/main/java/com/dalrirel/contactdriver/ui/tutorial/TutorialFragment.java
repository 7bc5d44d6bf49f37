/*
 * Runs a four-page swipeable tutorial: a ViewPager shows one TutorialPageFragment per page, and a
 * page indicator follows it. The shared title and description views above the pager are rewritten
 * and animated by changeTitleAndDescription whenever a page is selected. On the last page the skip
 * button is hidden and the next button shows a done icon. Skipping, or pressing next on the last
 * page, marks the first run as ended, stores the current app version and tells the host through
 * handler.onCancelTutorial.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.ui.tutorial.tutorialpage.TutorialPageFragment;
import com.rd.PageIndicatorView;

import javax.inject.Inject;

public class TutorialFragment extends BaseAppFragment<TutorialHandler, Object, TutorialFragmentViewModel> {

    /**
     * Package-private rather than private because the members injector assigns this field
     * directly.
     */
    @Inject
    TutorialFragmentViewModel viewModel;


    private TextView mTitleView;
    private TextView mDescriptionView;
    private ViewPager mViewPager;
    private PageIndicatorView mPageIndicatorView;
    private ImageButton mSkipButton;
    private ImageButton mNextButton;

    /**
     * Also left package-private for direct assignment by the members injector.
     */
    @Inject
    AppVersionManager appVersionManager;

    /**
     * Shared by every page change; it must be loaded before changeTitleAndDescription runs, or
     * startAnimation receives null.
     */
    private Animation scale;


    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    @Nullable
    @Override
    protected TutorialFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tutorial;
    }

    @Override
    protected void showData(Object data) {

    }

    @Override
    protected void inflateView(View view) {
        mTitleView = view.findViewById(R.id.txt_title);
        mDescriptionView = view.findViewById(R.id.txt_description);
        mViewPager = view.findViewById(R.id.pager);
        mPageIndicatorView = view.findViewById(R.id.page_indicator_view);
        mSkipButton = view.findViewById(R.id.skip_button);
        mNextButton = view.findViewById(R.id.next_button);

    }

    @Override
    protected void alterView() {
        // Dereferences the views assigned in inflateView, so inflateView must have run before this
        // method.
        scale = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);

        // The page listener is added only after the adapter is set, so it is not told about the
        // first page; the first page's texts are set here explicitly.
        changeTitleAndDescription(TutorialPagerAdapter.TAB_1);


        /**
         * Sets tutorial tabs with custom adapter
         */
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(tutorialPagerAdapter);
        // The indicator must be bound after setAdapter so it can read the page count from the
        // adapter.
        mPageIndicatorView.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTitleAndDescription(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Finishes the tutorial from any page; the host activity reacts by returning RESULT_OK.
        mSkipButton.setOnClickListener(view -> {
            appVersionManager.setFirstRunEnded();
            appVersionManager.updateLastStoredAppVersion();
            handler.onCancelTutorial();
        });

        mNextButton.setOnClickListener(view -> {
            // Index of the next page; it equals ITEMS_COUNT only when next is pressed on the last
            // page, which finishes the tutorial.
            int current = mViewPager.getCurrentItem() + 1;
            // Example: on index 2, current becomes 3 and the pager moves to the last page; on
            // index 3, current becomes 4, equal to ITEMS_COUNT, so the tutorial ends instead of
            // moving to a nonexistent page.
            if (current == TutorialPagerAdapter.ITEMS_COUNT) {
                appVersionManager.setFirstRunEnded();
                appVersionManager.updateLastStoredAppVersion();
                handler.onCancelTutorial();
            } else {
                mViewPager.setCurrentItem(current);
            }
        });

    }


    /**
     * Builds one TutorialPageFragment per index, each holding only its position; the page-specific
     * texts above the pager come from changeTitleAndDescription.
     */
    public class TutorialPagerAdapter extends FragmentPagerAdapter {

        public static final int TAB_1 = 0;
        public static final int TAB_2 = 1;
        public static final int TAB_3 = 2;
        public static final int TAB_4 = 3;

        /**
         * Must stay in step with the TAB constants and the cases in getItem and
         * changeTitleAndDescription; the next button also compares against it to detect the last
         * page.
         */
        private static final int ITEMS_COUNT = 4;

        private TutorialPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_1:
                    return TutorialPageFragment.newInstance(TAB_1);
                case TAB_2:
                    return TutorialPageFragment.newInstance(TAB_2);
                case TAB_3:
                    return TutorialPageFragment.newInstance(TAB_3);
                case TAB_4:
                    return TutorialPageFragment.newInstance(TAB_4);
                // The pager only asks for positions from 0 to getCount() minus 1, so this branch
                // is not reached while the count is 4.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return ITEMS_COUNT;
        }


    }

    /**
     * Each known position plays the scale animation on both texts, then sets that page's strings
     * and button state; any other position leaves the views unchanged.
     */
    private void changeTitleAndDescription(int position) {
        switch (position) {
            case TutorialPagerAdapter.TAB_1:
                mTitleView.startAnimation(scale);
                mDescriptionView.startAnimation(scale);
                mTitleView.setText(getString(R.string.tutorial_page_1_title));
                mDescriptionView.setText(getString(R.string.tutorial_page_1_description));
                mSkipButton.setVisibility(View.VISIBLE);
                mNextButton.setImageResource(R.drawable.ic_arrow_forward_with_bg);
                break;
            case TutorialPagerAdapter.TAB_2:
                mTitleView.startAnimation(scale);
                mDescriptionView.startAnimation(scale);
                mTitleView.setText(getString(R.string.tutorial_page_2_title));
                mDescriptionView.setText(getString(R.string.tutorial_page_2_description));
                mSkipButton.setVisibility(View.VISIBLE);
                mNextButton.setImageResource(R.drawable.ic_arrow_forward_with_bg);
                break;
            case TutorialPagerAdapter.TAB_3:
                mTitleView.startAnimation(scale);
                mDescriptionView.startAnimation(scale);
                mTitleView.setText(getString(R.string.tutorial_page_3_title));
                mDescriptionView.setText(getString(R.string.tutorial_page_3_description));
                mSkipButton.setVisibility(View.VISIBLE);
                mNextButton.setImageResource(R.drawable.ic_arrow_forward_with_bg);
                break;
            case TutorialPagerAdapter.TAB_4:
                mTitleView.startAnimation(scale);
                mDescriptionView.startAnimation(scale);
                mTitleView.setText(getString(R.string.tutorial_page_4_title));
                mDescriptionView.setText(getString(R.string.tutorial_page_4_description));
                // Only the last page hides skip and swaps the arrow for a done icon, matching the
                // next button's finish branch.
                mSkipButton.setVisibility(View.GONE);
                mNextButton.setImageResource(R.drawable.ic_done_with_bg);
                break;
        }

    }
}
