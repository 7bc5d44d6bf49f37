/*
 * Shows a profile loaded through the injected view model: the photo, full name and email, plus a
 * pager with one page per car and a page indicator. alterView uses the views that inflateView
 * binds, so inflateView must run first. showData fills the views for a profile and then reveals
 * sections on staggered delays. The mIsProfileLoaded flag makes showData skip repeat calls until
 * alterView or refresh() clears it.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.ui.main.MainHandler;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragment;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.dalrirel.dewistshared.widgets.StatefulLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;

import java.util.List;

import javax.inject.Inject;

public class MyProfileFragment extends BaseAppFragment<MainHandler, ProfileModel, MyProfileFragmentViewModel> {

    @Inject
    MyProfileFragmentViewModel viewModel;

    private boolean mIsProfileLoaded;

    private CarsPagerAdapter mCarsPagerAdapter;

    private ProgressBar mProgressView;
    private RelativeLayout mPhotoImageLayout;
    private RoundedImageView mPhotoImageView;

    private LinearLayout mUserInfoLayout;
    private TextView mNameView;
    private TextView mEmailView;
    private TextView mTitleView;
    private ViewPager mViewPager;
    private PageIndicatorView mPageIndicatorView;
    private RelativeLayout mAddCarButtonView;

    private StatefulLayout mStatefulLayout;

    /**
     * Delays in milliseconds for Handler.postDelayed. The name and email block appears 300 ms
     * after the photo. The title and the car pager or empty state appear at 500 ms.
     */
    private static final long USER_INFO_ANIMATION_DELAY = 300;
    private static final long CARS_ANIMATION_DELAY = 500;

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    @Nullable
    @Override
    protected MyProfileFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateView(View view) {
        mProgressView = view.findViewById(R.id.progress_bar);
        mPhotoImageLayout = view.findViewById(R.id.photo_layout);
        mPhotoImageView = view.findViewById(R.id.img_photo);

        mUserInfoLayout = view.findViewById(R.id.user_info_layout);
        mNameView = view.findViewById(R.id.txt_name);
        mEmailView = view.findViewById(R.id.txt_email);
        mTitleView = view.findViewById(R.id.txt_title);

        mPageIndicatorView = view.findViewById(R.id.page_indicator_view);

        mStatefulLayout = view.findViewById(R.id.stateful_layout);

        mViewPager = view.findViewById(R.id.pager);
        mAddCarButtonView = view.findViewById(R.id.btn_add_car);
    }

    @Override
    protected void alterView() {
        // A new adapter is made for each view. It uses the child fragment manager, so the car
        // pages are nested inside this fragment.
        mCarsPagerAdapter = new CarsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mCarsPagerAdapter);
        mPageIndicatorView.setViewPager(mViewPager);
        // A new view and adapter have no profile on them yet, so the next result must be shown.
        mIsProfileLoaded = false;

        // The click goes to the handler's openCarRegistration; this fragment does not open the
        // screen itself.
        mAddCarButtonView.setOnClickListener((v) -> handler.openCarRegistration());
    }

    /**
     * Shows both the progress bar and the stateful layout's progress state. finishLoading hides
     * only the progress bar, so the stateful layout stays in progress until showData's delayed
     * showContent or showEmpty runs.
     */
    @Override
    protected void startLoading() {
        mProgressView.setVisibility(View.VISIBLE);
        mStatefulLayout.showProgress();
    }

    @Override
    protected void finishLoading() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    protected void showData(ProfileModel profileModel) {
        // Guards against redrawing and replaying the reveal delays when showData is called again
        // with the same profile; refresh() and a new view clear the flag so the next result is
        // shown.
        if(mIsProfileLoaded)
            return;

        // getUserEntity() is used here without a check, so the profile must carry a user entity.
        // Until the photo loads, and when it fails, the placeholder drawable is shown.
        UiUtils.loadPicture(getContext(), profileModel.getUserEntity().getPhotoUrl(), mPhotoImageView, R.drawable
        .profile_placeholder);
        // Joins name and surname with one space, so "Ann" and "Bell" show as "Ann Bell".
        // String.format prints a null part as the text null.
        mNameView.setText(String.format("%s %s", profileModel.getUserEntity().getName(),
                profileModel.getUserEntity().getSurname()));
        mEmailView.setText(profileModel.getUserEntity().getEmail());

        // The adapter gets the list before the reveal delays start, so the pager already has its
        // pages when it becomes visible.
        mCarsPagerAdapter.setData(profileModel.getCarEntities());

        mPhotoImageLayout.setVisibility(View.VISIBLE);
        // One Handler queues all three delayed reveals, while the photo shows at once. The
        // no-argument Handler posts to the looper of the thread that creates it.
        Handler handler = new Handler();
        handler.postDelayed(() -> mUserInfoLayout.setVisibility(View.VISIBLE), USER_INFO_ANIMATION_DELAY);
        handler.postDelayed(() -> mTitleView.setVisibility(View.VISIBLE), CARS_ANIMATION_DELAY);
        // A null or empty car list shows the empty state instead of the pager. For example, 2 cars
        // call showContent at 500 ms, while 0 cars or null call showEmpty at 500 ms.
        if (profileModel.getCarEntities() != null && profileModel.getCarEntities().size() > 0)
            handler.postDelayed(() -> mStatefulLayout.showContent(), CARS_ANIMATION_DELAY);
        else
            handler.postDelayed(() -> mStatefulLayout.showEmpty(), CARS_ANIMATION_DELAY);


        mIsProfileLoaded = true;
    }

    public void refresh() {
        mIsProfileLoaded = false;
        viewModel.refresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_profile;
    }

    /**
     * Supplies one CarFragment per car. FragmentStatePagerAdapter saves the state of pages that
     * leave the screen and destroys them.
     */
    private static class CarsPagerAdapter extends FragmentStatePagerAdapter {

        private List<CarEntity> cars;

        private CarsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void setData(final List<CarEntity> cars) {
            this.cars = cars;
            notifyDataSetChanged();
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
         * setData never leaves pages from an old list.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, and getCount is 0 while cars is
            // null, so cars is non-null here.
            return CarFragment.newInstance(cars.get(position));
        }

        @Override
        public int getCount() {
            return cars == null ? 0 : cars.size();
        }
    }
}
