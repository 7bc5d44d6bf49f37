/*
 * Loads the profile for the profile screen and passes the scheduler provider and authorization
 * repository to the base view model. getLoadFunction hands the base class the repository's profile
 * observable as its data source. A request to repeat a web-service call is answered with
 * refresh().
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import io.reactivex.Observable;

public class MyProfileFragmentViewModel extends BaseAppViewModel<ProfileModel> {

    private final MyProfileRepository myProfileRepository;

    MyProfileFragmentViewModel(SchedulerProvider schedulerProvider, AuthorizationRepository authorizationRepository,
                               MyProfileRepository myProfileRepository) {
        super(schedulerProvider, authorizationRepository);

        this.myProfileRepository = myProfileRepository;
    }

    @Nullable
    @Override
    protected Observable<ProfileModel> getLoadFunction() {
        return myProfileRepository.getMyProfile();
    }

    /**
     * Retrying goes through refresh(), the same call MyProfileFragment.refresh() makes on this
     * view model.
     */
    @Override
    protected void repeatWebServiceCall() {
        refresh();
    }
}
