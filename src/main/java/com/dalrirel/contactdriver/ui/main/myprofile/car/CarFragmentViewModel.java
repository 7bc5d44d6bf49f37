/*
 * Holds the car that the fragment hands in and serves it as the load result, without fetching
 * anything. setCarData must be called before getLoadFunction, because the observable captures the
 * field's value at the moment it is built.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;

import io.reactivex.Observable;

public class CarFragmentViewModel extends BaseAppViewModel<CarEntity> {

    private CarEntity carEntity;

    CarFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    @Nullable
    @Override
    protected Observable<CarEntity> getLoadFunction() {
        return Observable.just(carEntity);
    }

    void setCarData(CarEntity carEntity) {
        this.carEntity = carEntity;
    }
}
