/*
 * Holds a list of cars handed in by the fragment and serves it as the result of the base view
 * model's load step, so no data source is queried.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;

import io.reactivex.Observable;

import java.util.List;

public class StolenCarsListFragmentViewModel extends BaseAppViewModel<List<CarEntity>> {
    private List<CarEntity> stolenCars;

    StolenCarsListFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    @Nullable
    @Override
    protected Observable<List<CarEntity>> getLoadFunction() {
        // Observable.just rejects a null item in RxJava 2, so setStolenCars must receive a
        // non-null list before loading starts.
        return Observable.just(stolenCars);
    }

    void setStolenCars(List<CarEntity> stolenCars) {
        this.stolenCars = stolenCars;
    }
}
