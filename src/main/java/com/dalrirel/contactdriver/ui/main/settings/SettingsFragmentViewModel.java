/*
 * View model for the settings screen. It loads the profile through the cached repository call and
 * keeps the profile the fragment hands back. It saves a new notification radius by resending the
 * loaded user's id, name, surname and email together with the new radius. setProfileData must run
 * before updateProfile, because saveProfile reads the user from profileModel. Success is posted as
 * true on a lazily created LiveData, failures go to onLoadDataError, and a retry resends the
 * stored radius.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.UserEntity;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.request.UpdateProfileBody;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import io.reactivex.Observable;

public class SettingsFragmentViewModel extends BaseAppViewModel<ProfileModel> {

    private final MyProfileRepository myProfileRepository;

    private final LazyReference<MutableLiveData<Boolean>> updateProfileResult;

    private ProfileModel profileModel;
    /**
     * The most recently picked radius. saveProfile and its retries send this value.
     */
    private int radius;

    SettingsFragmentViewModel(SchedulerProvider schedulerProvider, AuthorizationRepository authorizationRepository, MyProfileRepository myProfileRepository) {
        super(schedulerProvider, authorizationRepository);
        this.myProfileRepository = myProfileRepository;

        this.updateProfileResult = new SimpleLazyReference<>();
    }

    @Nullable
    @Override
    protected Observable<ProfileModel> getLoadFunction() {
        // Uses the cached repository call, while the edit screen calls getMyProfile.
        return myProfileRepository.getMyProfileCached();
    }

    @Override
    protected void repeatWebServiceCall() {
        // saveProfile is the only request this view model sends, so a retry always repeats it with
        // the current profileModel and radius.
        saveProfile();
    }

    //region ===================================== LiveDatas getters =====================================

    MutableLiveData<Boolean> getUpdateProfileResult() {
        if (updateProfileResult.hasNotBeenLoadedYet()) {
            updateProfileResult.set(new MutableLiveData<>());
        }
        return updateProfileResult.get();
    }

    //endregion

    //region ===================================== Functions =====================================

    void setProfileData(ProfileModel profile) {
        profileModel = profile;
    }

    void updateProfile(int radiusValue) {
        radius = radiusValue;
        saveProfile();
    }

    private void saveProfile() {
        // Only the radius comes from the picker. The id, name, surname and email are copied from
        // the profile stored by setProfileData, so they go back unchanged.
        UserEntity user = profileModel.getUserEntity();
        getCompositeDisposable().add(
                myProfileRepository.updateMyProfile(new UpdateProfileBody(user.getId().intValue(),
                        user.getName(),
                        user.getSurname(),
                        user.getEmail(),
                        radius))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onSaveProfileSuccess,
                                this::onLoadDataError
                        )
        );
    }

    //endregion

    //region ===================================== Listeners =====================================

    private void onSaveProfileSuccess(ProfileModel profile) {
        // The returned profile is ignored, and profileModel is not replaced with it.
        updateProfileResult.get().setValue(true);
    }

    //endregion
}
