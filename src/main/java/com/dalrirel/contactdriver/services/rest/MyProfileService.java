/*
 * Profile, password, car and location calls for the signed-in user, each sending the stored access
 * token, the device locale and the platform "android". Profile responses pass through
 * saveMyProfile, which updates the user id in Config and the stolen-car notification radius
 * preference before storing the profile. Car responses pass through saveCar or the private
 * deleteCar, so the local database follows the server. Failures go to the base class's
 * throwException ahead of every map step, so nothing is written locally unless the request
 * succeeded.
 */
package com.dalrirel.contactdriver.services.rest;

import com.dalrirel.android_framework.base.rest.BaseService;
import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.preferences.StringPreference;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.request.ChangePasswordBody;
import com.dalrirel.contactdriver.data.rest.request.SaveCarBody;
import com.dalrirel.contactdriver.data.rest.request.StolenCarStatusBody;
import com.dalrirel.contactdriver.data.rest.request.UpdateProfileBody;
import com.dalrirel.contactdriver.data.rest.request.UserLocationBody;
import com.dalrirel.contactdriver.data.rest.response.DeleteCarResponse;
import com.dalrirel.contactdriver.data.rest.response.MyProfileResponse;
import com.dalrirel.contactdriver.data.rest.response.SaveCarResponse;
import com.dalrirel.contactdriver.services.rest.restapi.MyProfileRestApi;
import com.dalrirel.dewistshared.config.Config;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MyProfileService extends BaseService<MyProfileRestApi> {

    /**
     * Local store that mirrors the profile and car changes returned by the server.
     */
    private final DbHelper dbHelper;

    public MyProfileService(Retrofit retrofit, DbHelper dbHelper) {
        super(retrofit, MyProfileRestApi.class);
        this.dbHelper = dbHelper;
    }

    public Observable<ProfileModel> getMyProfile() {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .getMyProfile(accessToken, "android", deviceLocale)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::saveMyProfile);
    }

    public Observable<ProfileModel> updateMyProfile(UpdateProfileBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .updateMyProfile(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::saveMyProfile);
    }

    public Observable<Boolean> changePassword(ChangePasswordBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .changePassword(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(response -> true);
    }

    public Observable<Boolean> addCar(SaveCarBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .addCar(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::saveCar);
    }

    public Observable<Boolean> updateCar(SaveCarBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .updateCar(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::saveCar);
    }

    public Observable<Boolean> deleteCar(int carId) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .deleteCar(carId, accessToken, "android", deviceLocale, "application/json")
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(response -> deleteCar(response));
    }

    public Observable<Boolean> stolenCarStatus(StolenCarStatusBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .stolenCarStatus(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::saveCar);
    }

    public Observable<Boolean> sendUserLocation(UserLocationBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .sendUserLocation(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(response -> true);
    }

    private ProfileModel saveMyProfile(MyProfileResponse response) {
        // Set before the database write, so calls that read the user id from Config, such as
        // ChatService.getConversations, see the id of the profile just loaded.
        Config.get().setUserId(response.getData().getUser().getId().intValue());

        // stolen cars notification radius
        new StringPreference(SharedPreferencesConfig.getConfigPreferences(), "notifications_stolen_cars", "10")
                .set(String.valueOf(response.getData().getUser().getNotificationRadius()));

        // Returns the model DbHelper builds from the payload, which is what getMyProfile and
        // updateMyProfile emit.
        return dbHelper.saveMyProfile(response.getData());
    }

    private Boolean saveCar(SaveCarResponse response) {
        return dbHelper.saveCar(response.getData());
    }

    private Boolean deleteCar(DeleteCarResponse response) {
        return dbHelper.deleteCar(response.getData().getCarId());
    }
}
