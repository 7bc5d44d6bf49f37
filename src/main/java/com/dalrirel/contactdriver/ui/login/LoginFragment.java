/*
 * Runs one screen that switches between a login form and a registration form, with Facebook and
 * Google sign-in alongside. Each click handler hides the keyboard, shows a progress bar and passes
 * the entered text or a social token to the view model. LiveData observers then colour fields red
 * or white, show error text, and call hideProgress on failure, or call handler.onLoginSuccess on
 * success. Google results come back through onActivityResult under REQUEST_CODE_SIGN_IN, and every
 * other result goes to the Facebook callback manager. Swapping forms resets visibilities, clears
 * the other form's fields, and schedules staggered scale-up animations on mAnimationHandler.
 */
package com.dalrirel.contactdriver.ui.login;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrirel.android_framework.exceptions.UnauthorizedAccessException;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.contactdriver.data.ui.login.LoginFormValidationResult;
import com.dalrirel.contactdriver.data.ui.login.RegisterFormValidationResult;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Implements OnConnectionFailedListener because googleLoginConfig registers this fragment with
 * enableAutoManage, so Google client connection failures arrive in onConnectionFailed.
 */
public class LoginFragment extends BaseAppFragment<LoginHandler, Object, LoginFragmentViewModel> implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Returned by getViewModel; setObservers does nothing while this is null.
     */
    @Inject
    LoginFragmentViewModel viewModel;
    /**
     * Used only in onPasswordValidResult to persist the validated password in hashed form.
     */
    @Inject
    AuthorizationManager authorizationManager;

    /**
     * Login form views, bound in inflateView. The RelativeLayout wrappers are what get hidden and
     * scaled in, while the edit views hold the text and the red or white validation background.
     */
    private ImageView mLogoView;
    private LinearLayout mLoginLayout;
    private RelativeLayout mLoginEmailView;
    private RelativeLayout mLoginPasswordView;
    private RelativeLayout mLoginButtonView;
    private RelativeLayout mConnectWithLayout;
    private RelativeLayout mLoginFbButtonView;
    private RelativeLayout mLoginGoogleButtonView;
    private LinearLayout mSignUpLayout;
    private TextInputEditText mLoginEmailEditView;
    private TextInputEditText mLoginPasswordEditView;
    private TextView mLoginErrorView;
    private ProgressBar mLoginProgressBar;
    private RelativeLayout mLoginSocialsProgressBar;

    /**
     * Registration form views, following the same wrapper and edit-view split as the login form.
     */
    private LinearLayout mRegistrationLayout;
    private RelativeLayout mRegistrationEmailView;
    private RelativeLayout mRegistrationNameView;
    private RelativeLayout mRegistrationSurnameView;
    private RelativeLayout mRegistrationPasswordView;
    private RelativeLayout mRegistrationPasswordConfirmView;
    private RelativeLayout mRegistrationButtonView;
    private ProgressBar mRegistrationProgressBar;
    private LinearLayout mSignInLayout;

    private TextInputEditText mRegistrationEmailEditView;
    private TextInputEditText mRegistrationNameEditView;
    private TextInputEditText mRegistrationSurnameEditView;
    private TextInputEditText mRegistrationPasswordEditView;
    private TextInputEditText mRegistrationPasswordConfirmEditView;

    private TextView mRegistrationErrorView;

    /**
     * Receives Facebook login results forwarded by onActivityResult for every request code other
     * than REQUEST_CODE_SIGN_IN.
     */
    private CallbackManager mFacebookCallbackManager;
    private LoginManager mFacebookLoginManager;
    /**
     * Stays unset if googleLoginConfig ran while the fragment had no activity.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Tells the Google sign-in result apart from Facebook results in onActivityResult. Any result
     * arriving with this code is treated as a Google result.
     */
    private static final int REQUEST_CODE_SIGN_IN = 10;

    /**
     * Delays in milliseconds, counted from the moment a form is shown. Login rows appear at 300,
     * 500 and 700. The connect-with label, Facebook button and sign-up link share 900 so they
     * appear together. The logo's 200 is used only by animateViews.
     */
    private static final long LOGO_ANIMATION_DELAY = 200L;
    private static final long LOGIN_EMAIL_ANIMATION_DELAY = 300L;
    private static final long LOGIN_PASSWORD_ANIMATION_DELAY = 500L;
    private static final long LOGIN_BUTTON_ANIMATION_DELAY = 700L;
    private static final long LOGIN_SOCIALS_ANIMATION_DELAY = 900L;
    /**
     * Registration rows come in 100 ms apart, from the email row at 300 to the sign-in link at
     * 900.
     */
    private static final long REGISTRATION_EMAIL_ANIMATION_DELAY = 300L;
    private static final long REGISTRATION_NAME_ANIMATION_DELAY = 400L;
    private static final long REGISTRATION_SURNAME_ANIMATION_DELAY = 500L;
    private static final long REGISTRATION_PASSWORD_ANIMATION_DELAY = 600L;
    private static final long REGISTRATION_PASSWORD_CONFIRM_ANIMATION_DELAY = 700L;
    private static final long REGISTRATION_BUTTON_ANIMATION_DELAY = 800L;
    private static final long REGISTRATION_SIGN_IN_VIEW_ANIMATION_DELAY = 900L;

    /**
     * Forms are read and submitted this many milliseconds after the keyboard is asked to hide.
     */
    private static final long HIDE_KEYBOARD_DELAY = 300L;

    /**
     * Runs the staggered animations; onDestroyView drops those still waiting, as they need the
     * view and its context.
     */
    private final Handler mAnimationHandler = new Handler();

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    protected LoginFragmentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * registered again with the next view.
     */
    @Override
    protected void setObservers() {
        if (viewModel == null) {
            return;
        }

        viewModel.getRegisterFormValidationResult().observe(getViewLifecycleOwner(), result -> onRegistrationFormValidationResult(result));
        viewModel.getLoginFormValidatorResult().observe(getViewLifecycleOwner(), result -> onLoginFormValidationResult(result));
        viewModel.getPasswordValidResult().observe(getViewLifecycleOwner(), password -> onPasswordValidResult(password));
        // The emitted value is ignored, so any emission of the login result counts as success and
        // is handed to the base class's handler.
        viewModel.getLoginResult().observe(getViewLifecycleOwner(), result -> handler.onLoginSuccess());
        viewModel.getSocialLoginErrorResult().observe(getViewLifecycleOwner(), isError -> onSocialLoginError(isError));
    }

    /**
     * Binds every view field used later. An id missing from fragment_login makes findViewById
     * return null, and the first call on that field would then throw.
     */
    @Override
    protected void inflateView(View rootView) {
        mLogoView = rootView.findViewById(R.id.img_logo);
        mLoginLayout = rootView.findViewById(R.id.login_layout);
        mLoginEmailView = rootView.findViewById(R.id.login_email_layout);
        mLoginPasswordView = rootView.findViewById(R.id.login_password_layout);
        mLoginButtonView = rootView.findViewById(R.id.btn_login);
        mLoginProgressBar = rootView.findViewById(R.id.login_progress_bar);
        mConnectWithLayout = rootView.findViewById(R.id.connect_with_layout);
        mLoginFbButtonView = rootView.findViewById(R.id.btn_fb_login);
        mLoginGoogleButtonView = rootView.findViewById(R.id.btn_google_login);
        mLoginSocialsProgressBar = rootView.findViewById(R.id.login_socials_progress_bar);
        mSignUpLayout = rootView.findViewById(R.id.sign_up_layout);

        mLoginEmailEditView = rootView.findViewById(R.id.login_edit_email);
        mLoginPasswordEditView = rootView.findViewById(R.id.login_edit_password);
        mLoginErrorView = rootView.findViewById(R.id.txt_login_error);

        mRegistrationLayout = rootView.findViewById(R.id.registration_layout);
        mRegistrationEmailView = rootView.findViewById(R.id.registration_email_layout);
        mRegistrationNameView = rootView.findViewById(R.id.registration_name_layout);
        mRegistrationSurnameView = rootView.findViewById(R.id.registration_surname_layout);
        mRegistrationPasswordView = rootView.findViewById(R.id.registration_password_layout);
        mRegistrationPasswordConfirmView = rootView.findViewById(R.id.registration_password_confirm_layout);
        mRegistrationButtonView = rootView.findViewById(R.id.btn_register);
        mRegistrationProgressBar = rootView.findViewById(R.id.registration_progress_bar);
        mSignInLayout = rootView.findViewById(R.id.sign_in_layout);

        mRegistrationEmailEditView = rootView.findViewById(R.id.registration_edit_email);
        mRegistrationNameEditView = rootView.findViewById(R.id.registration_edit_name);
        mRegistrationSurnameEditView = rootView.findViewById(R.id.registration_edit_surname);
        mRegistrationPasswordEditView = rootView.findViewById(R.id.registration_edit_password);
        mRegistrationPasswordConfirmEditView = rootView.findViewById(R.id.registration_edit_password_confirm);

        mRegistrationErrorView = rootView.findViewById(R.id.txt_registration_error);
    }

    @Override
    protected void showData(Object o) {
        // do nothing
    }

    /**
     * Starts the logo and login-form animations, then wires the buttons. The sign-up and sign-in
     * links swap between the two forms.
     */
    @Override
    protected void alterView() {
        animateViews();
        mRegistrationButtonView.setOnClickListener(v -> onRegisterClick());
        mLoginButtonView.setOnClickListener(v -> onLoginClick());
        mLoginFbButtonView.setOnClickListener(v -> onLoginFacebookClick());
        mLoginGoogleButtonView.setOnClickListener(v -> onLoginGoogleClick());
        mSignUpLayout.setOnClickListener(v -> showRegistrationForm());
        mSignInLayout.setOnClickListener(v -> showLoginForm());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login;
    }

    /**
     * Treats an unauthorized response as wrong credentials on the login form. It marks both login
     * fields red, shows the server message, and restores whichever button had its progress bar
     * showing.
     */
    @Override
    protected void onUnauthorizedAccessException(UnauthorizedAccessException exception) {
        mLoginEmailEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        mLoginPasswordEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        mLoginErrorView.setText(getString(R.string.server_error_Wrong_password_or_email));
        mLoginErrorView.setVisibility(VISIBLE);
        hideProgress();
    }

    /**
     * Google and Facebook sign-in are configured before the base class builds the view, so both
     * clients exist before any button can be pressed.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        googleLoginConfig();
        facebookLoginConfig();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAnimationHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Request code 10 is decoded as a Google sign-in result. Every other code is handed to the
     * Facebook callback manager, which reports back through the callback registered in
     * facebookLoginConfig.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        showErrorDialog(connectionResult.getErrorMessage());
    }

    /**
     * After the user acts on an error dialog, any visible progress bar is hidden. This is how the
     * Facebook error and Google failure paths, which only show a dialog, get their buttons back.
     */
    @Override
    public void onMessageDialogAction(String action) {
        super.onMessageDialogAction(action);
        hideProgress();
    }

    @Override
    public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction result, String tag) {
        super.onConfirmDialogAction(result, tag);
        hideProgress();
    }

    /**
     * Requests an ID token for the client id in resources, plus the account id, email and profile.
     * The ID token is what handleGoogleSignInResult sends to the view model. The options are built
     * first, but the client is created only when an activity is attached.
     */
    private void googleLoginConfig() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_api_client_id))
                .requestId()
                .requestEmail()
                .requestProfile()
                .build();

        if (getActivity() == null) {
            return;
        }

        // enableAutoManage ties connecting and disconnecting the client to the activity's
        // lifecycle and reports unresolved failures to this fragment's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    /**
     * Uses the shared LoginManager with a new CallbackManager on each call. On success the token
     * goes to the view model, and on cancel the Facebook button is restored directly. On error a
     * dialog is shown, and its dismissal hides the progress bar.
     */
    private void facebookLoginConfig() {
        mFacebookLoginManager = LoginManager.getInstance();
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mFacebookLoginManager.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookLogInResult(loginResult);
            }

            @Override
            public void onCancel() {
                hideLoginSocialsProgressBar();
            }

            @Override
            public void onError(FacebookException error) {
                showErrorDialog(error.getMessage());
            }
        });
    }

    /**
     * A successful result with an account sends that account's ID token to the view model. A
     * missing account or any unsuccessful result, including the user backing out, shows an error
     * dialog instead.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();

            if (account == null) {
                showErrorDialog(getString(R.string.login_google_error_Google_account_was_not_found));
                return;
            }

            viewModel.loginGoogle(account.getIdToken());
        } else {
            showErrorDialog(getString(R.string.login_google_error_Unable_to_sign_into_Google));
        }
    }

    /**
     * Only the access token string is sent; permissions and other LoginResult data are not used.
     */
    private void handleFacebookLogInResult(LoginResult loginResult) {
        viewModel.loginFacebook(loginResult.getAccessToken().getToken());
    }

    /**
     * Runs on a new Handler rather than mAnimationHandler, so onDestroyView does not cancel it. A
     * null Editable becomes a null string, and validation of empty or null input is left to the
     * view model. The progress bar shows before validation, and onRegistrationFormValidationResult
     * hides it if any field fails.
     */
    private void onRegisterClick() {
        hideKeyboard();
        new Handler().postDelayed(() -> {
            String email = mRegistrationEmailEditView.getText() != null ? mRegistrationEmailEditView.getText().toString() : null;
            String name = mRegistrationNameEditView.getText() != null ? mRegistrationNameEditView.getText().toString() : null;
            String surname = mRegistrationSurnameEditView.getText() != null ? mRegistrationSurnameEditView.getText().toString() : null;
            String password = mRegistrationPasswordEditView.getText() != null ? mRegistrationPasswordEditView.getText().toString() : null;
            String passwordConfirm = mRegistrationPasswordConfirmEditView.getText() != null ? mRegistrationPasswordConfirmEditView.getText().toString() : null;

            showRegistrationProgressBar();
            viewModel.validateRegisterFormAndRegister(email, name, surname, password, passwordConfirm);
        }, HIDE_KEYBOARD_DELAY);
    }

    /**
     * Same delayed pattern as registration. A null Editable is passed as null, and
     * onLoginFormValidationResult or onUnauthorizedAccessException takes the progress bar down on
     * failure.
     */
    private void onLoginClick() {
        hideKeyboard();
        new Handler().postDelayed(() -> {
            String email = mLoginEmailEditView.getText() != null ? mLoginEmailEditView.getText().toString() : null;
            String password = mLoginPasswordEditView.getText() != null ? mLoginPasswordEditView.getText().toString() : null;
            showLoginProgressBar();
            viewModel.validateLoginFormAndLogin(email, password);
        }, HIDE_KEYBOARD_DELAY);
    }

    /**
     * The spinner replaces the Facebook button before login starts. The outcome comes back through
     * onActivityResult to the callback registered in facebookLoginConfig.
     */
    private void onLoginFacebookClick() {
        hideKeyboard();
        showLoginSocialsProgressBar();
        mFacebookLoginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Starts the Google account picker. Its result returns under REQUEST_CODE_SIGN_IN and is
     * handled in handleGoogleSignInResult.
     */
    private void onLoginGoogleClick() {
        hideKeyboard();
        showLoginSocialsProgressBar();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
    }

    /**
     * Hides the keyboard, then swaps the login form for the registration form.
     */
    private void showRegistrationForm() {
        hideKeyboard();
        animateRegistrationViews();
    }

    /**
     * Hides the keyboard, then swaps the registration form for the login form.
     */
    private void showLoginForm() {
        hideKeyboard();
        animateLoginViews();
    }

    /**
     * Each flagged field turns red and each clean one white, and a password error marks both the
     * password and confirm fields. Any error shows the error view and restores the register
     * button. With no errors, the error view hides and the progress bar stays up while
     * registration continues. For example, email valid and password flagged: password and confirm
     * turn red, the error shows, and the spinner goes.
     */
    private void onRegistrationFormValidationResult(RegisterFormValidationResult result) {
        if (result == null) {
            return;
        }

        boolean emailError = result.isEmailError();
        boolean nameError = result.isNameError();
        boolean surnameError = result.isSurnameError();
        boolean passwordError = result.isPasswordError();

        if (emailError) {
            mRegistrationEmailEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        } else {
            mRegistrationEmailEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
        }

        if (nameError) {
            mRegistrationNameEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        } else {
            mRegistrationNameEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
        }

        if (surnameError) {
            mRegistrationSurnameEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        } else {
            mRegistrationSurnameEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
        }

        if (passwordError) {
            mRegistrationPasswordEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
            mRegistrationPasswordConfirmEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        } else {
            mRegistrationPasswordEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
            mRegistrationPasswordConfirmEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
        }

        // This condition and the one below are exact opposites, so exactly one branch runs on each
        // result.
        if (emailError || nameError || surnameError || passwordError) {
            mRegistrationErrorView.setVisibility(VISIBLE);
            hideProgress();
        }

        if (!emailError && !nameError && !surnameError && !passwordError) {
            mRegistrationErrorView.setVisibility(GONE);
        }
    }

    /**
     * Both fields flagged gives the "both required" message and returns early. One flag gives that
     * field's own message. In either error case the progress bar comes down. With no flags the
     * message is cleared and the progress bar stays while login proceeds. For example, email
     * filled and password empty: the password field turns red, "enter your password" shows, and
     * the login button returns.
     */
    private void onLoginFormValidationResult(LoginFormValidationResult result) {
        if (result == null) {
            return;
        }

        boolean emailError = result.isEmailError();
        boolean passwordError = result.isPasswordError();

        if (emailError) {
            mLoginEmailEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        } else {
            mLoginEmailEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
        }

        if (passwordError) {
            mLoginPasswordEditView.setBackgroundResource(R.drawable.view_bg_oval_red);
        } else {
            mLoginPasswordEditView.setBackgroundResource(R.drawable.view_bg_oval_white_with_padding);
        }

        if (emailError && passwordError) {
            mLoginErrorView.setText(getString(R.string.login_form_error_Both_fields_are_required));
            mLoginErrorView.setVisibility(VISIBLE);
            hideProgress();
            return;
        }

        if (emailError) {
            mLoginErrorView.setText(getString(R.string.login_form_error_Please_enter_your_email));
            mLoginErrorView.setVisibility(VISIBLE);
        }

        if (passwordError) {
            mLoginErrorView.setText(getString(R.string.login_form_error_Please_enter_your_password));
            mLoginErrorView.setVisibility(VISIBLE);
        }

        if (emailError || passwordError) {
            hideProgress();
        }

        if (!emailError && !passwordError) {
            mLoginErrorView.setText("");
            mLoginErrorView.setVisibility(GONE);
        }
    }

    /**
     * An empty or null password is not stored, but notification registration is requested either
     * way.
     */
    private void onPasswordValidResult(String password) {
        if (!TextUtils.isEmpty(password)) {
            authorizationManager.storePasswordHashed(getContext(), password);
        }
        viewModel.registerNotifications();
    }

    /**
     * A false emission does nothing. A true one shows a generic error dialog, and the dialog's
     * action later hides the socials progress bar.
     */
    private void onSocialLoginError(Boolean isError) {
        if (isError) {
            showErrorDialog(getString(R.string.server_error_Something_went_wrong));
        }
    }

    /**
     * Runs from alterView on each new view: the logo fades in at 200 ms, and the login form is
     * built at the same time.
     */
    private void animateViews() {
        mAnimationHandler.postDelayed(this::animateLogo, LOGO_ANIMATION_DELAY);
        animateLoginViews();
    }

    /**
     * Sets the logo visible before starting the fade so the animation has something to draw.
     */
    private void animateLogo() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        mLogoView.setVisibility(VISIBLE);
        mLogoView.startAnimation(fadeInAnimation);
    }

    /**
     * Clears and hides the registration form, then shows the login form. Registration rows become
     * INVISIBLE so the next swap can scale them in from an unseen state. The all-false result
     * resets the login fields to white and hides the error text without touching progress, then
     * each row is scheduled to scale in.
     */
    private void animateLoginViews() {
        mRegistrationEmailEditView.setText("");
        mRegistrationNameEditView.setText("");
        mRegistrationSurnameEditView.setText("");
        mRegistrationPasswordEditView.setText("");
        mRegistrationPasswordConfirmEditView.setText("");

        mRegistrationLayout.setVisibility(GONE);
        mRegistrationErrorView.setVisibility(GONE);
        mRegistrationEmailView.setVisibility(INVISIBLE);
        mRegistrationNameView.setVisibility(INVISIBLE);
        mRegistrationSurnameView.setVisibility(INVISIBLE);
        mRegistrationPasswordView.setVisibility(INVISIBLE);
        mRegistrationPasswordConfirmView.setVisibility(INVISIBLE);
        mRegistrationButtonView.setVisibility(INVISIBLE);
        mRegistrationProgressBar.setVisibility(GONE);
        mSignInLayout.setVisibility(INVISIBLE);

        mLoginLayout.setVisibility(VISIBLE);
        onLoginFormValidationResult(new LoginFormValidationResult(false, false));

        mAnimationHandler.postDelayed(() -> animateView(mLoginEmailView), LOGIN_EMAIL_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mLoginPasswordView), LOGIN_PASSWORD_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mLoginButtonView), LOGIN_BUTTON_ANIMATION_DELAY);
        // These three share one delay so the social row and sign-up link appear at the same
        // moment.
        mAnimationHandler.postDelayed(() -> animateView(mConnectWithLayout), LOGIN_SOCIALS_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mLoginFbButtonView), LOGIN_SOCIALS_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mSignUpLayout), LOGIN_SOCIALS_ANIMATION_DELAY);
    }

    /**
     * Mirror of animateLoginViews. It clears the login text, hides every login row and the socials
     * spinner, and resets the registration fields to white with the error hidden, then schedules
     * the registration rows.
     */
    private void animateRegistrationViews() {
        mLoginEmailEditView.setText("");
        mLoginPasswordEditView.setText("");

        mLoginLayout.setVisibility(GONE);
        mLoginErrorView.setVisibility(GONE);
        mLoginEmailView.setVisibility(INVISIBLE);
        mLoginPasswordView.setVisibility(INVISIBLE);
        mLoginButtonView.setVisibility(INVISIBLE);
        mLoginProgressBar.setVisibility(GONE);
        mConnectWithLayout.setVisibility(INVISIBLE);
        mLoginFbButtonView.setVisibility(INVISIBLE);
        mLoginSocialsProgressBar.setVisibility(GONE);
        mSignUpLayout.setVisibility(INVISIBLE);

        mRegistrationLayout.setVisibility(VISIBLE);
        onRegistrationFormValidationResult(new RegisterFormValidationResult(false, false, false, false));

        mAnimationHandler.postDelayed(() -> animateView(mRegistrationEmailView), REGISTRATION_EMAIL_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mRegistrationNameView), REGISTRATION_NAME_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mRegistrationSurnameView), REGISTRATION_SURNAME_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mRegistrationPasswordView), REGISTRATION_PASSWORD_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mRegistrationPasswordConfirmView), REGISTRATION_PASSWORD_CONFIRM_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mRegistrationButtonView), REGISTRATION_BUTTON_ANIMATION_DELAY);
        mAnimationHandler.postDelayed(() -> animateView(mSignInLayout), REGISTRATION_SIGN_IN_VIEW_ANIMATION_DELAY);
    }

    /**
     * Each show/hide pair below swaps a button for its progress bar. Showing sets the button to
     * GONE, and hiding brings it back with the scale-up animation rather than just making it
     * visible.
     */
    private void showRegistrationProgressBar() {
        mRegistrationButtonView.setVisibility(GONE);
        mRegistrationProgressBar.setVisibility(VISIBLE);
    }

    private void hideRegistrationProgressBar() {
        mRegistrationProgressBar.setVisibility(GONE);
        animateView(mRegistrationButtonView);
    }

    private void showLoginProgressBar() {
        mLoginButtonView.setVisibility(GONE);
        mLoginProgressBar.setVisibility(VISIBLE);
    }

    private void hideLoginProgressBar() {
        mLoginProgressBar.setVisibility(GONE);
        animateView(mLoginButtonView);
    }

    private void showLoginSocialsProgressBar() {
        mLoginFbButtonView.setVisibility(GONE);
        mLoginSocialsProgressBar.setVisibility(VISIBLE);
    }

    private void hideLoginSocialsProgressBar() {
        mLoginSocialsProgressBar.setVisibility(GONE);
        animateView(mLoginFbButtonView);
    }

    /**
     * Checks each bar's visibility first, so only a bar that is actually showing has its button
     * restored. Calling this with no bar visible changes nothing. For example, after a failed
     * Google sign-in only the socials bar is visible, so only the Facebook button scales back in.
     */
    private void hideProgress() {
        if (mLoginProgressBar.getVisibility() == VISIBLE) {
            hideLoginProgressBar();
        }

        if (mLoginSocialsProgressBar.getVisibility() == VISIBLE) {
            hideLoginSocialsProgressBar();
        }

        if (mRegistrationProgressBar.getVisibility() == VISIBLE) {
            hideRegistrationProgressBar();
        }
    }

    /**
     * Loads a new scale-up animation for each call and makes the view visible before starting it,
     * because an INVISIBLE or GONE view would not draw the animation.
     */
    private void animateView(View view) {
        Animation scaleUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
        view.setVisibility(VISIBLE);
        view.startAnimation(scaleUpAnimation);
    }

    /**
     * Skipped when the fragment is not attached to an activity.
     */
    private void hideKeyboard() {
        if (getActivity() != null) {
            UiUtils.clearFocusAndHideKeyboard(getActivity());
        }
    }
}
