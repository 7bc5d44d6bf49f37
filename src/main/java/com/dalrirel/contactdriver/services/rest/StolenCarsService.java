/*
 * Fetches the list of stolen cars with the stored access token and device locale, and turns the
 * response data into CarEntity objects.
 */
package com.dalrirel.contactdriver.services.rest;

import com.dalrirel.android_framework.base.rest.BaseService;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.rest.response.StolenCarsResponse;
import com.dalrirel.contactdriver.services.rest.restapi.StolenCarsRestApi;
import com.dalrirel.contactdriver.utils.MiscUtils;
import com.dalrirel.dewistshared.config.Config;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class StolenCarsService extends BaseService<StolenCarsRestApi> {

    public StolenCarsService(Retrofit retrofit) {
        super(retrofit, StolenCarsRestApi.class);
    }

    public Observable<List<CarEntity>> getStolenCars() {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .getStolenCars(accessToken, "android", deviceLocale)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::getCarsFromResponse);
    }

    /**
     * Unlike ChatService, the result is not written to DbHelper. The response data and the
     * CarEntity constructor are passed to MiscUtils.map, and the list it returns is what
     * subscribers receive.
     */
    private List<CarEntity> getCarsFromResponse(StolenCarsResponse response) {
        return MiscUtils.map(response.getData(), CarEntity::new);
    }
}
