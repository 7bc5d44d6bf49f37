/*
 * Holds the login screen's state and runs its sign-in flows: checking the login and registration
 * forms, Facebook and Google token login, and push-notification registration followed by an online
 * profile fetch. Results reach the fragment through five lazily created MutableLiveData holders,
 * and the methods that write to them assume the matching getter has already created them. Every
 * request subscription is added to the base class's composite disposable. A successful login or
 * registration saves the returned tokens in Config and publishes the remembered password. When
 * registerNotifications returns true, the profile is fetched and loginResult is then set to true.
 */
package com.dalrirel.contactdriver.ui.login;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.request.LoginEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.LoginFacebookBody;
import com.dalrirel.contactdriver.data.rest.request.LoginGoogleBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterNotificationsBody;
import com.dalrirel.contactdriver.data.rest.response.responsedata.LoginData;
import com.dalrirel.contactdriver.data.ui.login.LoginFormValidationResult;
import com.dalrirel.contactdriver.data.ui.login.RegisterFormValidationResult;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.dalrirel.dewistshared.config.Config;

public class LoginFragmentViewModel extends BaseAppViewModel<Object> {
    /**
     * Password from the last form that passed validation, or empty after a Facebook or Google
     * login; onLoginSuccess publishes it through passwordValidResult.
     */
    private String password;

    private final AuthorizationRepository authorizationRepository;
    private final MyProfileRepository myProfileRepository;

    /**
     * Each holder starts empty and gets its MutableLiveData on the first call to its getter below;
     * the writing methods read the reference directly and so assume that getter ran first.
     */
    private final LazyReference<MutableLiveData<RegisterFormValidationResult>> registerFormValidatorResult;
    private final LazyReference<MutableLiveData<LoginFormValidationResult>> loginFormValidatorResult;
    private final LazyReference<MutableLiveData<String>> passwordValidResult;
    private final LazyReference<MutableLiveData<Boolean>> loginResult;
    private final LazyReference<MutableLiveData<Boolean>> socialLoginErrorResult;

    LoginFragmentViewModel(SchedulerProvider schedulerProvider,
                           AuthorizationRepository authorizationRepository,
                           MyProfileRepository myProfileRepository) {
        super(schedulerProvider, authorizationRepository);
        this.authorizationRepository = authorizationRepository;
        this.myProfileRepository = myProfileRepository;

        registerFormValidatorResult = new SimpleLazyReference<>();
        loginFormValidatorResult = new SimpleLazyReference<>();
        passwordValidResult = new SimpleLazyReference<>();
        loginResult = new SimpleLazyReference<>();
        socialLoginErrorResult = new SimpleLazyReference<>();
    }

    /**
     * Creates the LiveData once and returns the same object on later calls, so observers attached
     * earlier keep receiving updates.
     */
    MutableLiveData<RegisterFormValidationResult> getRegisterFormValidationResult() {
        if (registerFormValidatorResult.hasNotBeenLoadedYet()) {
            registerFormValidatorResult.set(new MutableLiveData<>());
        }
        return registerFormValidatorResult.get();
    }

    MutableLiveData<LoginFormValidationResult> getLoginFormValidatorResult() {
        if (loginFormValidatorResult.hasNotBeenLoadedYet()) {
            loginFormValidatorResult.set(new MutableLiveData<>());
        }
        return loginFormValidatorResult.get();
    }

    MutableLiveData<String> getPasswordValidResult() {
        if (passwordValidResult.hasNotBeenLoadedYet()) {
            passwordValidResult.set(new MutableLiveData<>());
        }
        return passwordValidResult.get();
    }

    /**
     * Set to true only after notification registration succeeds and the profile fetch then
     * succeeds.
     */
    MutableLiveData<Boolean> getLoginResult() {
        if (loginResult.hasNotBeenLoadedYet()) {
            loginResult.set(new MutableLiveData<>());
        }
        return loginResult.get();
    }

    /**
     * Set to true when a Facebook or Google login fails; email login and registration errors go to
     * onLoadDataError instead.
     */
    MutableLiveData<Boolean> getSocialLoginErrorResult() {
        if (socialLoginErrorResult.hasNotBeenLoadedYet()) {
            socialLoginErrorResult.set(new MutableLiveData<>());
        }
        return socialLoginErrorResult.get();
    }

    /**
     * Publishes per-field flags, then registers only if every check passes. password must be
     * non-null because equals is called on it. A mismatch and an empty password share the fourth
     * flag: with email and names filled, password 'abc' and confirmation 'abd' publish (false,
     * false, false, true), and no request is sent.
     */
    void validateRegisterFormAndRegister(String email, String firstName, String lastName,
                                         String password, String passwordConfirm) {

        boolean emailInvalid = TextUtils.isEmpty(email);
        boolean firstNameInvalid = TextUtils.isEmpty(firstName);
        boolean lastNameInvalid = TextUtils.isEmpty(lastName);
        boolean passwordInvalid = TextUtils.isEmpty(password);
        boolean passwordConfirmInvalid = !password.equals(passwordConfirm);

        registerFormValidatorResult.get().setValue(
                new RegisterFormValidationResult(
                        emailInvalid,
                        firstNameInvalid,
                        lastNameInvalid,
                        passwordInvalid || passwordConfirmInvalid));

        // The password is stored only once validation passes, just before the request, so that
        // onLoginSuccess can publish it.
        if (!(emailInvalid || firstNameInvalid || lastNameInvalid || passwordInvalid || passwordConfirmInvalid)) {
            this.password = password;
            registerEmailAndPassword(email, firstName, lastName, password);
        }
    }

    void validateLoginFormAndLogin(String email, String password) {

        boolean emailInvalid = TextUtils.isEmpty(email);
        boolean passwordInvalid = TextUtils.isEmpty(password);

        loginFormValidatorResult.get().setValue(
                new LoginFormValidationResult(
                        emailInvalid,
                        passwordInvalid
                ));

        if (!(emailInvalid || passwordInvalid)) {

            this.password = password;
            loginEmailAndPassword(email, password);
        }
    }

    /**
     * Clears the stored password first, so a successful social login publishes an empty string
     * through passwordValidResult; failures go to socialLoginErrorResult rather than
     * onLoadDataError.
     */
    void loginFacebook(String token) {
        password = "";
        getCompositeDisposable().add(
                authorizationRepository.loginFacebook(new LoginFacebookBody(token))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onLoginSuccess,
                                this::onSocialLoginError
                        )
        );
    }

    void loginGoogle(String token) {
        password = "";
        getCompositeDisposable().add(
                authorizationRepository.loginGoogle(new LoginGoogleBody(token))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onLoginSuccess,
                                this::onSocialLoginError
                        )
        );
    }

    /**
     * Sends the device id with the notifications token kept in Config. Only a true response goes
     * on to fetch the profile, and errors at either step reach onLoadDataError.
     */
    void registerNotifications() {
        String notificationsToken = Config.get().getNotificationsToken();
        getCompositeDisposable().add(
                authorizationRepository.registerNotifications(new RegisterNotificationsBody(DeviceUtils.getDeviceId(), notificationsToken))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onRegisterNotificationsSuccess,
                                this::onLoadDataError
                        )
        );
    }

    private void registerEmailAndPassword(String email, String firstName, String lastName, String password) {
        getCompositeDisposable().add(
                authorizationRepository.registerEmailAndPassword(new RegisterEmailAndPasswordBody(email, password, firstName, lastName))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onLoginSuccess,
                                this::onLoadDataError
                        )
        );
    }

    private void loginEmailAndPassword(String email, String password) {
        getCompositeDisposable().add(
                authorizationRepository.loginEmailAndPassword(new LoginEmailAndPasswordBody(email, password))
                        .compose(applySchedulers())
                        .subscribe(
                                this::onLoginSuccess,
                                this::onLoadDataError
                        )
        );
    }

    /**
     * Shared success path for registration and all three logins: stores the access and refresh
     * tokens in Config, marks login as not skipped, then hands the remembered password to
     * observers of passwordValidResult.
     */
    private void onLoginSuccess(LoginData data) {
        Config.get().setAccessToken(data.getAccessToken());
        Config.get().setRefreshToken(data.getRefreshToken());
        Config.get().setLoginSkipped(false);
        passwordValidResult.get().setValue(password);
    }

    /**
     * isRegistered is unboxed, so a false response ends the flow here with no further update.
     */
    private void onRegisterNotificationsSuccess(Boolean isRegistered) {
        if (isRegistered) {
            //get profile
            getMyProfile();
        }
    }

    private void getMyProfile() {
        getCompositeDisposable().add(
                myProfileRepository.getMyProfileOnline()
                        .compose(applySchedulers())
                        .subscribe(
                                this::onGetMyProfileSuccess,
                                this::onLoadDataError
                        )
        );
    }

    /**
     * The profile itself is not used here; success only signals that login is complete.
     */
    private void onGetMyProfileSuccess(ProfileModel profileModel) {
        loginResult.get().setValue(true);
    }

    private void onSocialLoginError(Throwable throwable) {
        socialLoginErrorResult.get().setValue(true);
    }
}
