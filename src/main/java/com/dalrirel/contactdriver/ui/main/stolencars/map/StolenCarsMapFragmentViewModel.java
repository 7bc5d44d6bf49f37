/*
 * Turns the fragment's stolen-car list into one map marker per car and publishes the list through
 * the base view model's data holder. Both setters must be called before loadMapMarkers, because
 * the loop reads stolenCars and selectedStolenCar.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.ui.stolencar.MarkerData;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StolenCarsMapFragmentViewModel extends BaseAppViewModel<List<MarkerData>> {

    private List<CarEntity> stolenCars;
    private CarEntity selectedStolenCar;

    StolenCarsMapFragmentViewModel(SchedulerProvider scheduler) {
        super(scheduler);
    }

    void setStolenCars(List<CarEntity> stolenCars) {
        this.stolenCars = stolenCars;
    }

    void setSelectedStolenCar(CarEntity selectedStolenCar) {
        this.selectedStolenCar = selectedStolenCar;
    }

    void loadMapMarkers() {
        getData().setValue(getMapMarkers());
    }

    private List<MarkerData> getMapMarkers() {
        Gson gson = new Gson();
        MarkerData marker;
        MarkerOptions markerOptions;
        List<MarkerData> markerDataList = new ArrayList<>();

        // Each car becomes a pin at its coordinates. The whole car is serialized as JSON into the
        // snippet so the fragment can rebuild it on tap.
        for (CarEntity carEntity : stolenCars) {
            markerOptions = new MarkerOptions()
                    .position(new LatLng(carEntity.getLatitude(), carEntity.getLongitude()))
                    .snippet(gson.toJson(carEntity))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin));
            // True for each car whose license equals the selected car's; false for all cars when
            // no car is selected.
            boolean showInfo = selectedStolenCar != null && carEntity.getLicense().equals(selectedStolenCar.getLicense());
            marker = new MarkerData(markerOptions, showInfo);
            markerDataList.add(marker);
        }
        return markerDataList;
    }
}
