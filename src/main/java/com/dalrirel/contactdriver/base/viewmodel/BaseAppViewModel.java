package com.dalrirel.contactdriver.base.viewmodel;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.viewmodel.BaseViewModel;
import com.dalrirel.contactdriver.data.rest.request.RefreshAccessTokenBody;
import com.dalrirel.contactdriver.data.rest.response.responsedata.LoginData;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.dewistshared.config.Config;

/**
 * App view model: refreshes an expired access token and then repeats the call that failed. A
 * refused refresh reaches onLoadDataError as TokenExpiredException, which logs the user out.
 */
public abstract class BaseAppViewModel<DATA> extends BaseViewModel<DATA> {

    /**
     * Null when built with the one-argument constructor, so refreshAccessToken needs the
     * two-argument one.
     */
    private AuthorizationRepository authorizationRepository;

    public BaseAppViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    public BaseAppViewModel(SchedulerProvider schedulerProvider, AuthorizationRepository authorizationRepository) {
        super(schedulerProvider);
        this.authorizationRepository = authorizationRepository;
    }

    public void refreshAccessToken() {
        // The refresh joins the composite disposable, so it is disposed with the view model's
        // other calls.
        getCompositeDisposable().add(authorizationRepository
                .refreshAccessToken(new RefreshAccessTokenBody(Config.get().getRefreshToken()))
                .compose(applySchedulers())
                .subscribe(this::onRefreshAccessTokenSuccess, this::onLoadDataError));
    }

    /**
     * Called after a refreshed token is stored; subclasses repeat their failed call here.
     */
    protected void repeatWebServiceCall() {
    }

    private void onRefreshAccessTokenSuccess(LoginData loginData) {
        // Both tokens are stored before the repeat, so the repeated call reads the new access
        // token.
        Config.get().setAccessToken(loginData.getAccessToken());
        Config.get().setRefreshToken(loginData.getRefreshToken());
        repeatWebServiceCall();
    }
}
