/*
 * Dagger module that builds CarDetailFragmentViewModel from the scheduler provider and the two
 * repositories; CarDetailFragment receives the result through its @Inject field.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class CarDetailFragmentModule {

    /**
     * Unscoped, so each injection gets a newly constructed view model.
     */
    @Provides
    CarDetailFragmentViewModel provideFragmentViewModel(
            SchedulerProvider schedulerProvider,
            AuthorizationRepository authorizationRepository,
            MyProfileRepository myProfileRepository) {

        return new CarDetailFragmentViewModel(schedulerProvider,
                authorizationRepository,
                myProfileRepository);
    }
}
