/*
 * Each test puts the app into a starting state with returningUser or newUser, launches
 * StartupActivity and follows it to LoginActivity. It then fills the fields, clicks, and lets the
 * main looper run. landsInMain counts as success a LoginActivity that finishes with RESULT_OK and
 * leaves a user id in Config. That result goes back to StartupActivity, which must then start
 * MainActivity. Form errors are read from the error text views and from whether a field's
 * background was made from the red oval drawable. Facebook and Google sign-in are answered by
 * feeding a result to the activity that the button started for result.
 */
package com.dalrirel.contactdriver.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.dialogs.MessageDialogFragment;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Login and registration, with e-mail and password or through Facebook and Google, against the
 * backend stand-in; then the rules of the two forms.
 */
public class LoginFragmentTest extends AppTestCase {

    /**
     * The order matches the values passed to submitRegistration: email, name, surname, password,
     * confirmation, at indices 0 to 4.
     */
    private static final int[] REGISTRATION_FIELDS = {R.id.registration_edit_email, R.id.registration_edit_name,
            R.id.registration_edit_surname, R.id.registration_edit_password, R.id.registration_edit_password_confirm};

    private StartupActivity startup;
    private LoginActivity login;

    @Test
    public void rightPasswordStoresSessionAndOpensMain() throws Exception {
        returningUser("ana@example.com");
        submitLogin("ana@example.com", PASSWORD);
        landsInMain();
        // A successful online login also stores the password hash locally, so PASSWORD matches it
        // afterwards.
        assertTrue(new AuthorizationManager().isPasswordEqualWithStoredPassword(login, PASSWORD));
    }

    @Test
    public void wrongPasswordMarksFieldsAndSaysSo() throws Exception {
        returningUser("bob@example.com");
        submitLogin("bob@example.com", "wrong");
        waitUntil(() -> login.findViewById(R.id.txt_login_error).getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.server_error_Wrong_password_or_email), text(R.id.txt_login_error));
        assertTrue(red(R.id.login_edit_email) && red(R.id.login_edit_password));
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpLinkShowsRegistrationThatRefusesBadFormAndLandsInMain() {
        newUser();
        login.findViewById(R.id.sign_up_layout).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.registration_layout).getVisibility());
        // All fields empty only shows the registration error; the login screen stays open.
        submitRegistration("", "", "", "", "");
        assertEquals(View.VISIBLE, login.findViewById(R.id.txt_registration_error).getVisibility());
        submitRegistration("cid@example.com", "Cid", "Doe", PASSWORD, PASSWORD);
        landsInMain();
    }

    @Test
    public void facebookSignInLogsThatUserInAndOpensMain() {
        socialSignIn(R.id.btn_fb_login, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "facebook-token"));
        landsInMain();
    }

    @Test
    public void googleSignInLogsThatUserInAndOpensMain() {
        socialSignIn(R.id.btn_google_login, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT, new GoogleSignInAccount("google-token")));
        landsInMain();
    }

    @Test
    public void cancelledSignInRestoresButtonAndFailedOneSaysSo() {
        socialSignIn(R.id.btn_fb_login, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, login.findViewById(R.id.login_socials_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_fb_login).getVisibility());
        assertNull(dialog(MessageDialogFragment.class));
        // A result code other than OK or cancelled counts as a failed Facebook sign-in and opens a
        // message dialog.
        signInResult(R.id.btn_fb_login, Activity.RESULT_FIRST_USER, null);
        assertEquals("Facebook sign-in failed", dialogMessageThenDismiss());
        // An OK result from Google that carries no account is still an error.
        signInResult(R.id.btn_google_login, Activity.RESULT_OK, new Intent());
        assertEquals(login.getString(R.string.login_google_error_Unable_to_sign_into_Google), dialogMessageThenDismiss());
        assertFalse(login.isFinishing());
    }

    @Test
    public void errorDialogOffersToSendReportWhichEmailsTheLogs() throws Exception {
        returningUser("hal@example.com");
        login.findViewById(R.id.sign_up_layout).performClick();
        submitRegistration("hal@example.com", "Hal", "Doe", PASSWORD, PASSWORD);
        waitUntil(() -> dialog(ConfirmDialogFragment.class) != null);
        View dialog = dialog(ConfirmDialogFragment.class).getView();
        TextView sendReport = dialog.findViewById(R.id.dialog_button_positive_text);
        assertEquals(login.getString(R.string.general_dialog_error_button_Send_report), sendReport.getText().toString());
        sendReport.performClick();
        // Send report starts a chooser wrapping an ACTION_SEND e-mail to the configured report
        // recipients, with the logs attached.
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(Config.get().getReportRecipients(), email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri attachment = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dalrirel.contactdriver.provider", attachment.getAuthority());
        // The attachment is served through the app's file provider; its last path segment names
        // the file in the external cache dir, which holds the logs, including the 409 error.
        String logs = new String(Files.readAllBytes(new File(login.getExternalCacheDir(), attachment.getLastPathSegment()).toPath()));
        assertTrue(logs, logs.startsWith("APPLICATION LOGS") && logs.contains("ServerException: HTTP 409"));
    }

    @Test
    public void loginFormNamesTheEmptyFields() {
        newUser();
        submitLogin("", "");
        assertEquals(login.getString(R.string.login_form_error_Both_fields_are_required), text(R.id.txt_login_error));
        assertTrue(red(R.id.login_edit_email) && red(R.id.login_edit_password));
        submitLogin("dan@example.com", "");
        assertEquals(login.getString(R.string.login_form_error_Please_enter_your_password), text(R.id.txt_login_error));
        assertTrue(!red(R.id.login_edit_email) && red(R.id.login_edit_password));
        submitLogin("", PASSWORD);
        assertEquals(login.getString(R.string.login_form_error_Please_enter_your_email), text(R.id.txt_login_error));
        assertTrue(red(R.id.login_edit_email) && !red(R.id.login_edit_password));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationFormMarksEachEmptyFieldAndAMismatchedConfirmation() {
        newUser();
        login.findViewById(R.id.sign_up_layout).performClick();
        String[] form = {"eve@example.com", "Eve", "Doe", PASSWORD, PASSWORD};
        // Indices 0 to 3 are emptied one at a time. Emptying the password, index 3, also reddens
        // the confirmation, index 4, because the two no longer match; any other empty field
        // reddens only itself.
        for (int empty = 0; empty < 4; empty++) {
            String[] values = form.clone();
            values[empty] = "";
            submitRegistration(values);
            for (int field = 0; field < 5; field++) {
                assertEquals(field == empty || empty == 3 && field == 4, red(REGISTRATION_FIELDS[field]));
            }
        }
        submitRegistration("eve@example.com", "Eve", "Doe", PASSWORD, "other1");
        // A mismatched confirmation marks both password fields but not the email, and the register
        // button stays visible.
        assertTrue(!red(R.id.registration_edit_email) && red(R.id.registration_edit_password)
                && red(R.id.registration_edit_password_confirm));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_register).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backBeforeTheFormHasAppearedClosesQuietly() {
        pastTutorialAndPolicy();
        startup = launch().get();
        waitForNext(startup);
        ActivityController<LoginActivity> controller = next(startup, LoginActivity.class);
        // Back is pressed before waiting for the form, and the activity is then destroyed.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Work the main looper has queued for later runs during this second, after the destroy,
        // before the result code is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    /** A user registered on the stand-in who has logged out: the start opens login. */
    private void returningUser(String email) throws Exception {
        signedIn(email, "Name", "Surname");
        Config.get().logout();
        new AuthorizationManager().clearPassword(RuntimeEnvironment.getApplication());
        openLogin();
    }

    /** A first user past the tutorial and the policy: the start opens login. */
    private void newUser() {
        pastTutorialAndPolicy();
        openLogin();
    }

    private static void pastTutorialAndPolicy() {
        // Marking the first run over, storing the current version and accepting the policy lets
        // the start skip the tutorial and the policy and open login directly.
        AppVersionManager versions = new AppVersionManager();
        versions.setFirstRunEnded();
        versions.updateLastStoredAppVersion();
        Config.get().setPolicyAccepted(true);
    }

    private void openLogin() {
        startup = launch().get();
        waitForNext(startup);
        login = next(startup, LoginActivity.class).get();
        // The sign-up link showing is taken as the sign that the login form is ready.
        waitUntil(() -> login.findViewById(R.id.sign_up_layout).getVisibility() == View.VISIBLE);
    }

    private void submitLogin(String email, String password) {
        ((TextView) login.findViewById(R.id.login_edit_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Lets the main looper run queued work for 400 ms, so the result of the click is on screen
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void submitRegistration(String... values) {
        for (int field = 0; field < 5; field++) {
            ((TextView) login.findViewById(REGISTRATION_FIELDS[field])).setText(values[field]);
        }
        login.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Opens the sign-in screen of the button and answers it as that screen would. */
    private void socialSignIn(int button, int resultCode, Intent data) {
        newUser();
        signInResult(button, resultCode, data);
    }

    private void signInResult(int button, int resultCode, Intent data) {
        login.findViewById(button).performClick();
        // The button must have started an activity for result; its intent is used to hand back the
        // answer, and idle lets the fragment react.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(signIn.intent, resultCode, data);
        idle();
    }

    private void landsInMain() {
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The user id in Config must differ from -1 once login has finished.
        assertNotEquals(-1, (int) Config.get().getUserId());
        // Hands the login result back to StartupActivity, which must then start MainActivity.
        returnResult(startup, login);
        next(startup, MainActivity.class);
    }

    /** The dialog of that class that the login screen shows. */
    private Fragment dialog(Class<?> type) {
        // Dialogs are added to the child fragment manager of the fragment in R.id.container,
        // tagged with their class name; null means no such dialog is showing.
        return login.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag(type.getName());
    }

    private String dialogMessageThenDismiss() {
        View dialog = dialog(MessageDialogFragment.class).getView();
        String message = ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        idle();
        return message;
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    private boolean red(int id) {
        // A field counts as marked when its background was created from view_bg_oval_red.
        return shadowOf(login.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.view_bg_oval_red;
    }
}
