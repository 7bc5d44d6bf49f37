/*
 * Asks the server whether this app version is still acceptable and reduces the answer to an
 * AppVersionState.
 */
package com.dalrirel.contactdriver.services.rest;

import com.dalrirel.android_framework.base.rest.BaseService;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.data.rest.response.CheckAppVersionResponse;
import com.dalrirel.contactdriver.services.rest.restapi.ConfigRestApi;
import com.dalrirel.contactdriver.ui.startup.AppVersionState;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ConfigService extends BaseService<ConfigRestApi> {

    public ConfigService(Retrofit retrofit) {
        super(retrofit, ConfigRestApi.class);
    }

    public Observable<AppVersionState> checkAppVersion() {
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .checkAppVersion("android", deviceLocale, "application/json")
                .onErrorReturnItem(new CheckAppVersionResponse(AppVersionState.APP_OK))
                .map(this::getAppVersionStateFromResponse);
    }

    private AppVersionState getAppVersionStateFromResponse(CheckAppVersionResponse response) {
        return response.getData().getAppVersionState();
    }
}
