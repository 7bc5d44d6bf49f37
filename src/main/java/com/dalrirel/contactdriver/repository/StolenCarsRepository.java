/*
 * Fetches the list of stolen cars straight from the REST StolenCarsService and returns the
 * service's Observable as is, with no local caching.
 */
package com.dalrirel.contactdriver.repository;

import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.services.rest.StolenCarsService;

import io.reactivex.Observable;

import java.util.List;

public class StolenCarsRepository {

    private final StolenCarsService stolenCarsService;

    public StolenCarsRepository(StolenCarsService stolenCarsService) {
        this.stolenCarsService = stolenCarsService;
    }

    public Observable<List<CarEntity>> getStolenCars() {
        return stolenCarsService.getStolenCars();
    }
}
