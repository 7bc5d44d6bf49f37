/*
 * Supplies the stolen-car list to StolenCarsFragment: the scheduler provider and authorization
 * repository go to the base view model, and this subclass adds only the load source and the retry
 * action.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.StolenCarsRepository;

import io.reactivex.Observable;

import java.util.List;

public class StolenCarsFragmentViewModel extends BaseAppViewModel<List<CarEntity>> {

    private final StolenCarsRepository stolenCarsRepository;

    StolenCarsFragmentViewModel(SchedulerProvider schedulerProvider,
                                AuthorizationRepository authorizationRepository,
                                StolenCarsRepository stolenCarsRepository) {
        super(schedulerProvider, authorizationRepository);
        this.stolenCarsRepository = stolenCarsRepository;
    }

    @Nullable
    @Override
    protected Observable<List<CarEntity>> getLoadFunction() {
        // The repository's observable is returned as is; subscribing and threading are left to the
        // caller.
        return stolenCarsRepository.getStolenCars();
    }

    @Override
    protected void repeatWebServiceCall() {
        // Retrying reruns refresh, the same call the fragment's pull-to-refresh makes.
        refresh();
    }
}
