/*
 * Shows stolen cars as pins on a Google map and slides up a details panel for the car whose pin is
 * tapped. The panel has a chat button only for cars owned by another user. The car list and an
 * optional selected car come in through the arguments bundle. loadParameters reads them and
 * setAdditionalViewModelData hands them to the injected view model, which turns them into
 * MarkerData. onMapReady aims the camera, then asks the view model for markers, and showData
 * places the pins it receives. Each pin carries its car as JSON in the snippet, which
 * showCarInfoLayout parses back to fill the panel.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.ui.stolencar.MarkerData;
import com.dalrirel.contactdriver.ui.dialogs.CreateChatDialogFragment;
import com.dalrirel.contactdriver.ui.main.MainHandler;
import com.dalrirel.contactdriver.utils.DialogUtils;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StolenCarsMapFragment extends BaseAppFragment<MainHandler, List<MarkerData>, StolenCarsMapFragmentViewModel>
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, CreateChatDialogFragment.CreateChatDialogListener {

    /**
     * Bundle keys under which newInstance stores the car list and the selected car; loadParameters
     * reads them back with the same keys.
     */
    private static final String EXTRA_STOLEN_CARS = "EXTRA_STOLEN_CARS";
    private static final String EXTRA_SELECTED_CAR = "EXTRA_SELECTED_CAR";

    /**
     * Delays in milliseconds before the panel changes. The longer value, 600, is used when another
     * car's panel must first close at 300, so the new panel opens only after the old one has gone.
     */
    public static final int SHOW_INFO_LAYOUT_DELAY = 300;
    public static final int SHOW_INFO_LAYOUT_DELAY_LONGER = 600;

    /**
     * Set in onMapReady, which is also where marker loading starts, so pins are added only after
     * this field holds the map.
     */
    private GoogleMap mMap;

    private List<CarEntity> mStolenCars;
    /**
     * May be null. When set, the camera flies to this car and the pin with the same license opens
     * its panel.
     */
    private CarEntity mSelectedStolenCar;
    /**
     * Id of the current user; showCarInfoData hides the chat button for cars with this owner id.
     */
    private int mUserId;

    private RelativeLayout mPlaceholderLayout;
    private RelativeLayout mInfoLayout;
    private LinearLayout mButtonChatView;
    private LinearLayout mButtonCloseView;
    private TextView mLicenseView;
    private TextView mBrandView;
    private TextView mYearView;
    private TextView mColorView;
    private RoundedImageView mPhotoView;

    // Runs the delayed panel callbacks; onDestroyView drops those still waiting.
    private final Handler mHandler = new Handler();

    @Inject
    StolenCarsMapFragmentViewModel viewModel;

    /**
     * selectedStolenCar may be null to open the map without a chosen car.
     */
    public static StolenCarsMapFragment newInstance(ArrayList<CarEntity> stolenCars, CarEntity selectedStolenCar) {
        StolenCarsMapFragment fragment = new StolenCarsMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_STOLEN_CARS, stolenCars);
        args.putParcelable(EXTRA_SELECTED_CAR, selectedStolenCar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_stolen_cars_map;
    }

    @Override
    protected void loadParameters(Bundle parameters) {
        // mUserId and both car fields are read only when arguments exist, so mUserId stays 0
        // otherwise.
        if (getArguments() != null) {
            mUserId = Config.get().getUserId();
            mStolenCars = getArguments().getParcelableArrayList(EXTRA_STOLEN_CARS);
            mSelectedStolenCar = getArguments().getParcelable(EXTRA_SELECTED_CAR);
        }
    }

    @Nullable
    @Override
    protected StolenCarsMapFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateView(View root) {
        mPlaceholderLayout = root.findViewById(R.id.placeholder_no_data);
        mInfoLayout = root.findViewById(R.id.info_layout);
        mButtonChatView = root.findViewById(R.id.btn_chat);
        mButtonCloseView = root.findViewById(R.id.btn_close);
        mPhotoView = root.findViewById(R.id.img_photo);
        mLicenseView = root.findViewById(R.id.txt_license);
        mBrandView = root.findViewById(R.id.txt_brand);
        mYearView = root.findViewById(R.id.txt_year);
        mColorView = root.findViewById(R.id.txt_color);
    }

    @Override
    protected void alterView() {
        // Adds the map as a child fragment inside map_layout. getMapAsync later calls onMapReady
        // on this fragment once the map can be used.
        Fragment mapFragment = SupportMapFragment.newInstance();
        setFragment(R.id.map_layout, mapFragment, SupportMapFragment.class.getName());
        ((SupportMapFragment) mapFragment).getMapAsync(this);

        // The chat target is the license text of the panel currently on screen, not a stored car.
        mButtonChatView.setOnClickListener(v -> openChat(mLicenseView.getText().toString()));
        mButtonCloseView.setOnClickListener(v -> hideCarInfoLayout());
    }

    @Override
    protected void setAdditionalViewModelData(StolenCarsMapFragmentViewModel fragmentViewModel) {
        // Passes the bundle values on so the view model can build one pin per car and flag the
        // selected one.
        fragmentViewModel.setStolenCars(mStolenCars);
        fragmentViewModel.setSelectedStolenCar(mSelectedStolenCar);
    }

    @Override
    protected void showData(List<MarkerData> data) {
        // An empty list shows the no-data placeholder instead of pins.
        if (data.size() > 0) {
            showMarkers(data);
        } else {
            mPlaceholderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        showCarInfoLayout(marker);
        // Returning false keeps the map's default marker-click behavior in addition to opening the
        // panel.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The raw map_style is applied only while a context is available; the rest of the setup
        // runs either way.
        if (getContext() != null) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
        }
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setOnMarkerClickListener(this);
        // With a selected car the camera moves to it, otherwise setLastKnownLocation is called.
        if (mSelectedStolenCar == null) {
            setLastKnownLocation();
        } else {
            setLocation();
        }
        // Markers are requested only after mMap is set, because showMarkers adds them to it.
        viewModel.loadMapMarkers();
    }

    private void setLastKnownLocation() {
        if (getContext() == null) {
            return;
        }
    }

    private void setLocation() {
        if (getContext() == null) {
            return;
        }
        // Falls back to setLastKnownLocation when the selected car lacks either coordinate.
        if (mSelectedStolenCar.getLatitude() == null || mSelectedStolenCar.getLongitude() == null) {
            setLastKnownLocation();
            return;
        }
        // Close, tilted view: zoom 17, bearing 0 (north up), tilt 70 degrees.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(mSelectedStolenCar.getLatitude(), mSelectedStolenCar.getLongitude())) // New location
                .zoom(17f).bearing(0).tilt(70).build()));
    }

    /**
     * Adds every pin. A pin flagged showInfo also opens its panel; the view model sets that flag
     * for the selected car's license.
     */
    private void showMarkers(List<MarkerData> markers) {
        for (MarkerData markerData : markers) {
            Marker marker = mMap.addMarker(markerData.getMarkerOptions());
            if (markerData.showInfo()) {
                showCarInfoLayout(marker);
            }
        }
    }

    /**
     * Compares the tapped car's license with the license already in the panel to decide whether to
     * toggle, open or swap the panel.
     */
    private void showCarInfoLayout(Marker marker) {
        final int showInfoLayoutDelay;
        // The snippet holds the whole car as JSON, written by the view model's getMapMarkers.
        CarEntity carEntity = new Gson().fromJson(marker.getSnippet(), CarEntity.class);

        // Same car tapped again: a visible panel closes at once, and a hidden one reopens after
        // 300 ms.
        if (mLicenseView.getText().equals(carEntity.getLicense())) { //car info already shown
            if (mInfoLayout.getVisibility() == View.VISIBLE) {
                hideCarInfoLayout();
            } else {
                showInfoLayoutDelay = SHOW_INFO_LAYOUT_DELAY;
                mHandler.postDelayed(() -> showCarInfoData(carEntity), showInfoLayoutDelay);
            }
        } else { // new car info
            // Another car while a panel is visible: a tap at t=0 closes the old panel at 300 ms
            // and shows the new data at 600 ms.
            if (mInfoLayout.getVisibility() == View.VISIBLE) { // old car info shown
                showInfoLayoutDelay = SHOW_INFO_LAYOUT_DELAY_LONGER;
                mHandler.postDelayed(this::hideCarInfoLayout, SHOW_INFO_LAYOUT_DELAY);

            } else {
                // No panel visible, so the new car's data opens after 300 ms.
                showInfoLayoutDelay = SHOW_INFO_LAYOUT_DELAY;
            }
            mHandler.postDelayed(() -> showCarInfoData(carEntity), showInfoLayoutDelay);
        }
    }

    /**
     * Marks the panel GONE right after starting the slide-down, so later taps read it as closed.
     */
    private void hideCarInfoLayout() {
        final Animation slideDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        mInfoLayout.startAnimation(slideDownAnim);
        mInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Fills every panel field first, then sets VISIBLE before the slide-up so the animation is
     * drawn.
     */
    private void showCarInfoData(CarEntity carEntity) {
        UiUtils.loadPicture(getContext(), carEntity.getPhotoUrl(), mPhotoView);
        mLicenseView.setText(carEntity.getLicense());
        mBrandView.setText(String.format("%s %s", carEntity.getBrand(), carEntity.getModel()));
        mYearView.setText(carEntity.getYear());
        mColorView.setText(carEntity.getColor());
        // Chat is offered only when the car's owner id differs from the current user's.
        if (carEntity.getUserId() != mUserId) {
            mButtonChatView.setVisibility(View.VISIBLE);
        } else {
            mButtonChatView.setVisibility(View.GONE);
        }
        Animation slideUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        mInfoLayout.setVisibility(View.VISIBLE);
        mInfoLayout.startAnimation(slideUpAnim);
    }

    /**
     * Shows the create-chat dialog in the child fragment manager with the license filled in. This
     * fragment implements CreateChatDialogListener to handle the choice.
     */
    private void openChat(String licenseNumber) {
        DialogUtils.showCreateChatDialog(R.string.messages_dialog_newMessage_title_Write_a_message,
                licenseNumber,
                R.string.messages_dialog_newMessage_button_Write,
                R.string.messages_dialog_newMessage_button_Cancel,
                getChildFragmentManager());
    }

    /**
     * Replaces whatever occupies layoutRes with the given fragment, tagged with fragmentName.
     */
    private void setFragment(int layoutRes, Fragment fragment, String fragmentName) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(layoutRes, fragment, fragmentName);
        ft.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every callback still waiting on mHandler, so a tap made just before leaving
        // cannot update views of the destroyed layout.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreateChatDialogAction(CreateChatDialogFragment.CreateChatDialogAction action,
                                         String license,
                                         boolean anonymous,
                                         String tag) {
        // Only the positive button opens a chat, passing the license and the anonymous flag on to
        // the handler; other actions are ignored.
        if (action == CreateChatDialogFragment.CreateChatDialogAction.POSITIVE_BUTTON_CLICK) {
            handler.openChat(license, anonymous);
        }
    }
}
