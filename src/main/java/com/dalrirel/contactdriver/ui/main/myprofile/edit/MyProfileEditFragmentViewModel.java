/*
 * Backs the profile-edit screen. It loads the profile from the repository and checks that first
 * name, surname and email are not empty. It then sends an update, first turning the chosen bitmap
 * into a base64 JPEG data URI when a photo has been set. Results go out through three lazily
 * created LiveData holders. setUserData has to run before any save or password change, because
 * userId is unboxed when each request body is built. The kind of the last update request is kept
 * so that repeatWebServiceCall can issue the same request again.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.request.ChangePasswordBody;
import com.dalrirel.contactdriver.data.rest.request.UpdateProfileBody;
import com.dalrirel.contactdriver.data.ui.profile.ProfileFormValidationResult;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;

public class MyProfileEditFragmentViewModel extends BaseAppViewModel<ProfileModel> {
    /**
     * Tags stored in lastCalledWebService. The field's default of 0 matches neither tag, so a
     * retry asked for before any update does nothing.
     */
    private final static int SERVICE_UPDATE_PROFILE = 1;
    private final static int SERVICE_UPDATE_PROFILE_WITH_PHOTO = 2;

    private final MyProfileRepository myProfileRepository;

    /**
     * Created on the first call of getProfileFormValidationResult, the same way as the two holders
     * below.
     */
    private final LazyReference<MutableLiveData<ProfileFormValidationResult>> profileFormValidationResult;

    private final LazyReference<MutableLiveData<Boolean>> updateProfileResult;

    private final LazyReference<MutableLiveData<String>> changePasswordResult;

    /**
     * Set by setUserData and unboxed with intValue in every request body, so it must be non-null
     * before updateProfile, updateProfileWithPhoto or changePassword runs.
     */
    private Long userId;
    private int notificationRadius;
    /**
     * firstName, lastName and email are stored by validateProfileFormAndSaveProfile, so a retry
     * resends the values that were last submitted.
     */
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Null until setPhotoBitmap is called, and its presence chooses the photo path. This class
     * never sets it back to null, so once a photo is set, every later save sends it.
     */
    private Bitmap photoBitmap;

    /**
     * Written only by updateProfile and updateProfileWithPhoto, just before their request is
     * subscribed.
     */
    private int lastCalledWebService;

    MyProfileEditFragmentViewModel(@NonNull SchedulerProvider schedulerProvider,
                                   @NonNull AuthorizationRepository authorizationRepository,
                                   @NonNull MyProfileRepository myProfileRepository) {
        super(schedulerProvider, authorizationRepository);
        this.myProfileRepository = myProfileRepository;

        this.profileFormValidationResult = new SimpleLazyReference<>();

        this.updateProfileResult = new SimpleLazyReference<>();

        this.changePasswordResult = new SimpleLazyReference<>();
    }

    @Nullable
    @Override
    protected Observable<ProfileModel> getLoadFunction() {
        // Uses getMyProfile, while the settings screen loads through getMyProfileCached.
        return myProfileRepository.getMyProfile();
    }

    @Override
    protected void repeatWebServiceCall() {
        // The photo case calls getPhotoBase64FromUriAndUpdateProfile, so a retry compresses and
        // encodes the bitmap again instead of reusing the earlier string.
        switch (lastCalledWebService) {
            case SERVICE_UPDATE_PROFILE:
                updateProfile();
                break;

            case SERVICE_UPDATE_PROFILE_WITH_PHOTO:
                getPhotoBase64FromUriAndUpdateProfile();
                break;
        }
    }

    //region ===================================== LiveDatas getters =====================================

    MutableLiveData<ProfileFormValidationResult> getProfileFormValidationResult() {
        // Creates the holder only on the first call, so every later call returns the same LiveData
        // and observers stay attached to one instance.
        if (profileFormValidationResult.hasNotBeenLoadedYet()) {
            profileFormValidationResult.set(new MutableLiveData<>());
        }
        return profileFormValidationResult.get();
    }

    MutableLiveData<Boolean> getUpdateProfileResult() {
        if (updateProfileResult.hasNotBeenLoadedYet()) {
            updateProfileResult.set(new MutableLiveData<>());
        }
        return updateProfileResult.get();
    }

    MutableLiveData<String> getChangePasswordResult() {
        if (changePasswordResult.hasNotBeenLoadedYet()) {
            changePasswordResult.set(new MutableLiveData<>());
        }
        return changePasswordResult.get();
    }

    //endregion

    //region ===================================== Functions =====================================

    void setUserData(@NonNull Long userId, int notificationRadius) {
        this.userId = userId;
        this.notificationRadius = notificationRadius;
    }

    void setPhotoBitmap(@NonNull Bitmap bitmap) {
        photoBitmap = bitmap;
    }

    /**
     * Check if any profile form fields are empty and set result to the live data.
     * If all fields are not empty, then call functions to save edited profile data.
     * @param name user's first name
     * @param surname user's last name
     * @param email user's email
     */
    void validateProfileFormAndSaveProfile(@NonNull String name, @NonNull String surname, @NonNull String email) {
        // The values are stored before the check, so they are kept even when validation fails.
        this.firstName = name;
        this.lastName = surname;
        this.email = email;

        // TextUtils.isEmpty counts only null and zero length as empty, so a field holding only
        // spaces passes.
        boolean emptyName = TextUtils.isEmpty(name);
        boolean emptySurname = TextUtils.isEmpty(surname);
        boolean emptyEmail = TextUtils.isEmpty(email);

        // Writes into the holder that getProfileFormValidationResult creates, and a result is
        // published on every call. For example, name "Ann", an empty surname and a filled email
        // give the flags (false, true, false), and the method returns before any request.
        profileFormValidationResult.get().setValue(
                new ProfileFormValidationResult(
                        emptyName,
                        emptySurname,
                        emptyEmail
                )
        );

        if (emptyName || emptySurname || emptyEmail) {
            return;
        }

        // Without a photo the update is sent at once. With a photo, encoding runs first and its
        // success handler starts the upload.
        if (photoBitmap == null) {
            updateProfile();
        } else {
            getPhotoBase64FromUriAndUpdateProfile();
        }
    }

    /**
     * Call a web service to change a password for an user
     * @param password user's new password
     */
    void changePassword(String password) {
        // Errors go to onLoadDataError, the same handler the loads use. On success the new
        // password string itself is posted. This call leaves lastCalledWebService unchanged.
        getCompositeDisposable().add(
                myProfileRepository.changePassword(new ChangePasswordBody(userId.intValue(), password))
                        .compose(applySchedulers())
                        .subscribe(
                                aVoid -> onChangePasswordSuccess(password),
                                this::onLoadDataError
                        )
        );
    }

    //endregion

    //region ===================================== Private Functions =====================================

    private void getPhotoBase64FromUriAndUpdateProfile() {
        // Only the encoding step is subscribed here. lastCalledWebService is recorded later, in
        // updateProfileWithPhoto, when onGetPhotoBase64Success forwards the string.
        getCompositeDisposable().add(
                createBase64FromUri()
                        .compose(applySchedulers())
                        .subscribe(
                                this::onGetPhotoBase64Success,
                                this::onLoadDataError
                        )
        );
    }

    private void updateProfile() {
        // Recorded before subscribing, so a failure reported through onLoadDataError can be
        // repeated as this same call.
        lastCalledWebService = SERVICE_UPDATE_PROFILE;
        getCompositeDisposable().add(
                myProfileRepository.updateMyProfile(new UpdateProfileBody(userId.intValue(), firstName, lastName, email, notificationRadius))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onSaveProfileSuccess,
                                this::onLoadDataError
                        )
        );
    }

    private void updateProfileWithPhoto(@NonNull String base64Photo) {
        lastCalledWebService = SERVICE_UPDATE_PROFILE_WITH_PHOTO;
        getCompositeDisposable().add(
                myProfileRepository.updateMyProfile(new UpdateProfileBody(userId.intValue(), firstName, lastName, email, notificationRadius, base64Photo))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onSaveProfileSuccess,
                                this::onLoadDataError
                        )
        );
    }

    /**
     * Compression runs inside the Observable when it is subscribed, so applySchedulers moves this
     * work off the calling thread. Quality 100 gives the largest JPEG output.
     */
    private Observable<String> createBase64FromUri() {
        // fromCallable reads photoBitmap only when the Observable is subscribed, not when it is
        // created.
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        });
    }

    //endregion

    //region ===================================== Listeners =====================================

    private void onGetPhotoBase64Success(@NonNull String photoBase64) {
        // Adds the data URI header to the encoded text: an encoded string S becomes
        // "data:image/jpeg;base64,S".
        updateProfileWithPhoto(String.format("%s%s", "data:image/jpeg;base64,", photoBase64));
    }

    private void onSaveProfileSuccess(ProfileModel profile) {
        // The returned profile is ignored; the view only receives true.
        updateProfileResult.get().setValue(true);
    }

    private void onChangePasswordSuccess(String password) {
        // Posts the password that was sent, not anything returned by the server.
        changePasswordResult.get().setValue(password);
    }

    //endregion
}
