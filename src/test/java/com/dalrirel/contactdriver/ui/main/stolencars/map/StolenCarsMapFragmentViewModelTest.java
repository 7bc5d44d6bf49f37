/*
 * Builds the view model with three cars, selects one, rebuilds the markers and reads each marker's
 * showInfo flag in list order. The selected car is a new object rather than one from the list, so
 * the selection cannot rest on object identity. A null selection turns every flag off.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import static org.junit.Assert.assertEquals;

import com.dalrirel.android_framework.base.utils.AppSchedulerProvider;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.ui.stolencar.MarkerData;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map's markers: one per car, and the panel opens only on the car the screen was opened for,
 * which a push carries as a car of its own, matched by licence.
 */
@RunWith(RobolectricTestRunner.class)
public class StolenCarsMapFragmentViewModelTest {

    @Test
    public void onlyThePreselectedCarsMarkerShowsItsInfo() {
        StolenCarsMapFragmentViewModel viewModel = new StolenCarsMapFragmentViewModel(new AppSchedulerProvider());
        viewModel.setStolenCars(Arrays.asList(car("BA123XY"), car("KE456AB"), car("ZA789CD")));
        // A separate object with the same licence as the second car, so only the second marker, at
        // index 1, shows its info.
        viewModel.setSelectedStolenCar(car("KE456AB"));
        assertEquals(Arrays.asList(false, true, false), markersShowingInfo(viewModel));
        viewModel.setSelectedStolenCar(null);
        assertEquals(Arrays.asList(false, false, false), markersShowingInfo(viewModel));
    }

    private static List<Boolean> markersShowingInfo(StolenCarsMapFragmentViewModel viewModel) {
        // The markers are rebuilt before each read, so the list reflects the latest selection; the
        // read right after it relies on loadMapMarkers having set the data by the time it returns.
        viewModel.loadMapMarkers();
        return viewModel.getData().getValue().stream().map(MarkerData::showInfo).collect(Collectors.toList());
    }

    /**
     * Every car gets the same coordinates, so the markers differ only by licence.
     */
    private static CarEntity car(String license) {
        CarEntity car = new CarEntity();
        car.setLicense(license);
        car.setLatitude(48.14);
        car.setLongitude(17.10);
        return car;
    }
}
