/*
 * Shows a dialog where the user picks a place by moving a map and can type an address, then
 * reports the chosen point back. A Builder packs the texts and a tag into the arguments, which
 * getParameters reads back; inflateView finds the views; alterView applies the texts, wires the
 * buttons and starts the map. The map is a child SupportMapFragment whose onMapReady callback
 * stores mMap and installs the camera listeners. While the user drags the map, each move restarts
 * a short Timer, so getAddressFromLocation runs only once movement pauses. Confirming sends the
 * map centre, the field's text and the tag to a listener found on the parent fragment or the
 * activity.
 */
package com.dalrirel.contactdriver.ui.dialogs;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalrirel.android_framework.base.fragment.BaseDialogFragment;
import com.dalrirel.contactdriver.R;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnMapReadyCallback so that setMap can pass this fragment to getMapAsync and get
 * onMapReady once the map exists.
 */
public class SelectLocationDialogFragment extends BaseDialogFragment implements OnMapReadyCallback {

    private static LatLngBounds BOUNDS_DEFAULT = new LatLngBounds(
            new LatLng(16.8799829444, 47.7584288601), new LatLng(22.5581376482, 49.5715740017));

    private static LatLng LOCATION_DEFAULT = new LatLng(48.1400, 17.1000);

    /**
     * Milliseconds between a button tap and its delayed action, which gives the keyboard time to
     * close before the dialog goes.
     */
    private static int ACTION_BUTTON_DELAY = 300;
    /**
     * Quiet time in milliseconds after the last gesture move before a lookup may run.
     */
    private static int ACTION_MAP_MOVE_DELAY = 200;
    private static int ACTION_CAMERA_IDLE_DELAY = 1000;

    /**
     * Set in setListeners and may stay null, so the confirm path checks it before calling.
     */
    private SelectLocationDialogListener mListener;

    /**
     * Texts read from the arguments; an empty value means the layout's own text is kept.
     */
    private String mTitle;
    private String mPositiveButton;
    private String mNegativeButton;
    /**
     * Returned unchanged with each result, so one listener can tell several of these dialogs
     * apart.
     */
    private String mTag;

    private TextView mTitleView;
    private AutoCompleteTextView mLocationEditView;
    private RelativeLayout mSearchButtonView;
    private TextView mPositiveButtonView;
    private TextView mNegativeButtonView;

    /**
     * Null until onMapReady runs; the positive button ignores taps until then.
     */
    GoogleMap mMap;
    /**
     * Reason given by the last camera-move start; only user gestures lead to address lookups.
     */
    private int mCameraMovementReason;
    String mLastSelectedPlaceId;
    /**
     * The most recent debounce timer; each gesture move cancels it and installs a new one.
     */
    Timer mTimer;
    /**
     * Latest camera target, written by the move listener on the UI thread.
     */
    double mNewLatitude;
    double mNewLongitude;
    /**
     * Target seen by the last timer task that ran; comparing it with mNewLatitude and
     * mNewLongitude decides whether a lookup is needed.
     */
    double mLastLatitude;
    double mLastLongitude;

    /**
     * Stores the bundle as the fragment's arguments, so the values are still there if the system
     * recreates the fragment.
     */
    public static SelectLocationDialogFragment newInstance(final Bundle args) {
        final SelectLocationDialogFragment fragment = new SelectLocationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Collects the dialog's settings in a Bundle; each key written here must match a key read in
     * getParameters.
     */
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

        public Builder setPositiveButtonText(String buttonText) {
            args.putString("positive_button_text", buttonText);
            return this;
        }

        public Builder setPositiveButtonTextResId(int buttonTextResId) {
            args.putInt("positive_button_res_id", buttonTextResId);
            return this;
        }

        public Builder setNegativeButtonText(String buttonText) {
            args.putString("negative_button_text", buttonText);
            return this;
        }

        public Builder setNegativeButtonTextResId(int buttonTextResId) {
            args.putInt("negative_button_res_id", buttonTextResId);
            return this;
        }

        public Builder setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        public SelectLocationDialogFragment build() {
            return SelectLocationDialogFragment.newInstance(args);
        }

    }

    @Override
    protected void getParameters() {
        // Each call pairs the string key and the resource-id key that the Builder writes for the
        // same text. The Builder has no resource-id setter for the tag, so the tag call passes its
        // string key twice.
        mTitle = getArgsExtraString("title_text", "title_res_id", "");
        mPositiveButton = getArgsExtraString("positive_button_text", "positive_button_res_id", "");
        mNegativeButton = getArgsExtraString("negative_button_text", "negative_button_res_id", "");
        mTag = getArgsExtraString("tag", "tag", "");
    }


    @Override
    protected int getDialogTheme() {
        return R.style.DialogTheme;
    }

    @Override
    protected void setListeners() {
        // With no parent fragment the dialog was shown from an activity, so the listener is looked
        // up there.
        if (getParentFragment() == null) {
            mListener = getActivityListener(SelectLocationDialogListener.class);
        } else {
            mListener = getParentFragmentListener(SelectLocationDialogListener.class);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_select_location;
    }

    @Override
    protected void inflateView(View v) {
        mTitleView = v.findViewById(R.id.dialog_title);
        mLocationEditView = v.findViewById(R.id.dialog_location_edit_view);
        mSearchButtonView = v.findViewById(R.id.dialog_btn_search);
        mPositiveButtonView = v.findViewById(R.id.dialog_button_positive_text);
        mNegativeButtonView = v.findViewById(R.id.dialog_button_negative_text);
    }

    @Override
    protected void alterView() {
        if (!TextUtils.isEmpty(mTitle))
            mTitleView.setText(mTitle);
        if (!TextUtils.isEmpty(mPositiveButton))
            mPositiveButtonView.setText(mPositiveButton);
        if (!TextUtils.isEmpty(mNegativeButton))
            mNegativeButtonView.setText(mNegativeButton);

        // Tapping the field selects its whole text, so typing replaces the shown address.
        mLocationEditView.setOnClickListener(v -> mLocationEditView.selectAll());

        // Returning false leaves the action unconsumed, so the field's default Done handling still
        // runs.
        mLocationEditView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusHideKeyboardGetLocation();
            }
            return false;
        });

        mSearchButtonView.setOnClickListener(v -> clearFocusHideKeyboardGetLocation());

        // The camera target is read when the delayed runnable runs, not at click time. A tap
        // before the map is ready is ignored, as there is no camera position yet. Once a button
        // is taken, neither reacts again, so the listener hears one answer.
        mPositiveButtonView.setOnClickListener(v -> {
            if (mMap == null) return;
            mPositiveButtonView.setOnClickListener(null);
            mNegativeButtonView.setOnClickListener(null);
            clearFocusHideKeyboardGetLocation();
            viewHandler.postDelayed(() -> {
                if (mListener != null) {
                    mListener.onSelectLocationDialogAction(SelectLocationDialogAction.POSITIVE_BUTTON_CLICK,
                            mMap.getCameraPosition().target.longitude,
                            mMap.getCameraPosition().target.latitude,
                            mLocationEditView.getText().toString(),
                            mTag);
                }
                dismiss();
            }, ACTION_BUTTON_DELAY);
        });

        // Cancel sends nothing to the listener; it only closes the keyboard and dismisses after
        // the delay.
        mNegativeButtonView.setOnClickListener(v -> {
            mPositiveButtonView.setOnClickListener(null);
            mNegativeButtonView.setOnClickListener(null);
            clearFocusHideKeyboard();
            viewHandler.postDelayed(() -> {
                dismiss();
            }, ACTION_BUTTON_DELAY);
        });

        setMap();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The style needs a Context; without one the map is still used, just unstyled.
        if (getContext() != null) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
        }
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Any camera move start drops the address suggestions, so a stale list does not stay open
        // over a moving map.
        mMap.setOnCameraMoveStartedListener(reason -> {
            mCameraMovementReason = reason;
            mLocationEditView.setAdapter(null);
        });
        mMap.setOnCameraMoveListener(() -> {
            // Moves with other reasons, such as the animateCamera call in setLocationOnMap, do not
            // start a lookup here.
            if (mCameraMovementReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                mNewLatitude = mMap.getCameraPosition().target.latitude;
                mNewLongitude = mMap.getCameraPosition().target.longitude;

                // Cancelling the old timer discards its pending task. For example, with moves at
                // 0, 100 and 150 ms, only the task scheduled at 150 ms survives, and it runs at
                // 350 ms.
                if (mTimer != null) {
                    mTimer.purge();
                    mTimer.cancel();
                }
                final Timer timer = new Timer();
                mTimer = timer;
                // Runs on the Timer's own thread. The lookup is posted back to the UI thread
                // because mMap and the views must be used there. The task cancels its own timer,
                // not a newer one that a later move has put in mTimer.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // If the target has not changed since the last task ran, the lookup is
                        // skipped and the values are just kept in step.
                        if (mNewLatitude != mLastLatitude
                                || mNewLongitude != mLastLongitude) {
                            mLastLatitude = mNewLatitude;
                            mLastLongitude = mNewLongitude;
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    // The position now comes from dragging, not from a chosen
                                    // place, so the stored place id no longer applies.
                                    mLastSelectedPlaceId = null;
                                    getAddressFromLocation(
                                            mMap.getCameraPosition().target);
                                });
                            }
                            timer.cancel();
                        } else {
                            mLastLatitude = mNewLatitude;
                            mLastLongitude = mNewLongitude;
                        }
                        timer.cancel();
                    }
                }, ACTION_MAP_MOVE_DELAY);
            }
        });
        mMap.setOnCameraIdleListener(() -> new Handler().postDelayed(() -> {

        }, ACTION_CAMERA_IDLE_DELAY));
    }

    /**
     * Puts a new map fragment into the dialog's map container through the child fragment manager,
     * then asks for the map; onMapReady is called back once it is available.
     */
    private void setMap() {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.dialog_map_layout, mapFragment, SupportMapFragment.class.getName());
        fragmentTransaction.commit();
        mapFragment.getMapAsync(this);
        // Starting value for the reason before any camera move happens.
        mCameraMovementReason = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    }

    private void clearFocusHideKeyboardGetLocation() {
        clearFocusHideKeyboard();
    }

    /**
     * Shared by every button path, so that no button leaves the keyboard open over the closing
     * dialog.
     */
    private void clearFocusHideKeyboard() {
        mLocationEditView.clearFocus();
        if (getContext() != null) {
            UiUtils.hideSoftKeyboard(getContext(), mLocationEditView);
        }
    }

    /**
     * Requires mMap to be set. It starts the lookup directly, because the animateCamera move that
     * follows is not a gesture and will not trigger one.
     */
    private void setLocationOnMap(final LatLng latLng) {
        if (latLng == null) return;

        getAddressFromLocation(latLng);

        if (getActivity() != null) {
            UiUtils.clearFocusAndHideKeyboard(getActivity());
        }
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(17)
                .bearing(0)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Wraps the coordinates in a Location carrying only latitude and longitude, and passes it to
     * startIntentService.
     */
    final void getAddressFromLocation(final LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        startIntentService(location);
    }

    private void startIntentService(Location location) {
        // No address lookup is performed.
    }

    /**
     * Puts the cursor after the new text and drops focus, so the keyboard does not come back for
     * the filled-in address.
     */
    private void displayAddressOutput(final String address) {
        mLocationEditView.setText(address);
        mLocationEditView.setSelection(mLocationEditView.getText().length());
        mLocationEditView.clearFocus();
    }

    /**
     * The callback takes longitude before latitude; callers must keep this order.
     */
    public interface SelectLocationDialogListener {
        void onSelectLocationDialogAction(SelectLocationDialogAction action, double longitude, double latitude, String locationAddress, String tag);
    }

    public enum SelectLocationDialogAction {
        POSITIVE_BUTTON_CLICK,
        NEGATIVE_BUTTON_CLICK
    }

}
