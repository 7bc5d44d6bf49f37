/*
 * Supplies the startup app-version check, which emits AppVersionState.APP_OK once and then
 * completes.
 */
package com.dalrirel.contactdriver.repository;

import com.dalrirel.contactdriver.services.rest.ConfigService;
import com.dalrirel.contactdriver.ui.startup.AppVersionState;

import io.reactivex.Observable;

public class ConfigRepository {

    private final ConfigService configService;

    public ConfigRepository(ConfigService configService) {
        this.configService = configService;
    }

    public Observable<AppVersionState> checkAppVersion() {

        return Observable.just(AppVersionState.APP_OK);
    }
}
