/*
 * Profile and car data access over the local database and the REST MyProfileService. Profile reads
 * can merge cache and network, or use only one of them, while every write goes to the API:
 * profile, password, cars, stolen status and location. One value is kept between calls: a Base64
 * vehicle-registration photo stored by setVehicleRegistrationEvidencePhotoBase64 and later copied
 * into the body by addCar. The setter must therefore run before addCar for the photo to be
 * included.
 */
package com.dalrirel.contactdriver.repository;

import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.request.ChangePasswordBody;
import com.dalrirel.contactdriver.data.rest.request.SaveCarBody;
import com.dalrirel.contactdriver.data.rest.request.StolenCarStatusBody;
import com.dalrirel.contactdriver.data.rest.request.UpdateProfileBody;
import com.dalrirel.contactdriver.data.rest.request.UserLocationBody;
import com.dalrirel.contactdriver.services.rest.MyProfileService;

import io.reactivex.Observable;

public class MyProfileRepository {

    private final DbHelper dbHelper;
    private final MyProfileService myProfileService;

    /**
     * Kept across calls because the photo is supplied separately from the car form; it stays null
     * until the setter runs, and then addCar puts null into the body.
     */
    private String vehicleRegistrationEvidencePhotoBase64;

    public MyProfileRepository(DbHelper dbHelper, MyProfileService myProfileService) {
        this.dbHelper = dbHelper;
        this.myProfileService = myProfileService;
    }

    /**
     * mergeDelayError emits the cached profile and the API profile in whichever order they arrive,
     * so subscribers may get two profiles, one per source. A failure in one source is delivered
     * only after the other completes.
     */
    public Observable<ProfileModel> getMyProfile() {
        return Observable.mergeDelayError(
                getMyProfileFromDb(),
                getMyProfileFromApi()
        );
    }

    public Observable<ProfileModel> getMyProfileOnline() {
        return getMyProfileFromApi();
    }

    public Observable<ProfileModel> getMyProfileCached() {
        return getMyProfileFromDb();
    }

    public Observable<ProfileModel> updateMyProfile(UpdateProfileBody body) {
        return updateMyProfileInApi(body);
    }

    public Observable<Boolean> changePassword(ChangePasswordBody body) {
        return changePasswordInApi(body);
    }

    public Observable<Boolean> addCar(SaveCarBody body) {
        // Mutates the caller's body, overwriting any photo already set on it with the stored
        // value; updateCar does no such copy.
        body.setVehicleRegistrationPhoto(vehicleRegistrationEvidencePhotoBase64);
        return addCarToApi(body);
    }

    public Observable<Boolean> updateCar(SaveCarBody body) {
        return updateCarInApi(body);
    }

    /**
     * Cars are deleted by id alone, with no request body.
     */
    public Observable<Boolean> deleteCar(int carId) {
        return deleteCarFromApi(carId);
    }

    public Observable<Boolean> stolenCarStatus(StolenCarStatusBody body) {
        return setStolenStatusInApi(body);
    }

    public Observable<Boolean> sendUserLocation(UserLocationBody body) {
        return sendUserLocationToApi(body);
    }

    public void setVehicleRegistrationEvidencePhotoBase64(String photoBase64) {
        this.vehicleRegistrationEvidencePhotoBase64 = photoBase64;
    }

    private Observable<ProfileModel> getMyProfileFromDb() {
        return dbHelper.loadMyProfile();
    }

    private Observable<ProfileModel> getMyProfileFromApi() {
        return myProfileService.getMyProfile();
    }

    private Observable<ProfileModel> updateMyProfileInApi(UpdateProfileBody body) {
        return myProfileService.updateMyProfile(body);
    }

    private Observable<Boolean> changePasswordInApi(ChangePasswordBody body) {
        return myProfileService.changePassword(body);
    }

    private Observable<Boolean> addCarToApi(SaveCarBody body) {
        return myProfileService.addCar(body);
    }

    private Observable<Boolean> updateCarInApi(SaveCarBody body) {
        return myProfileService.updateCar(body);
    }

    private Observable<Boolean> deleteCarFromApi(int carId) {
        return myProfileService.deleteCar(carId);
    }

    private Observable<Boolean> setStolenStatusInApi(StolenCarStatusBody body) {
        return myProfileService.stolenCarStatus(body);
    }

    private Observable<Boolean> sendUserLocationToApi(UserLocationBody body) {
        return myProfileService.sendUserLocation(body);
    }
}
