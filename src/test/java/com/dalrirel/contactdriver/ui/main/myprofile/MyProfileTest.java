/*
 * Tests of My profile, the profile edit form, the two-step password dialog and the car screens,
 * run for a signed-in user. Each test checks both the views and the backend state, read back over
 * HTTP with the stored access token. The `main` field is set by openMyProfile, and backToMain and
 * openFirstCar read it, so openMyProfile must run first in any test that uses them. Picked images
 * are JPEGs generated at a chosen size and served through the content resolver. A started screen's
 * result reaches its parent only when the test hands it over with receiveResult.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.dialogs.ChangePasswordDialogFragment;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditFragment;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.dialogs.MessageDialogFragment;
import com.dalrirel.dewistshared.dialogs.SingleChoiceDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * My profile, profile editing, the password change and the cars, from the main screen against the
 * backend stand-in.
 */
public class MyProfileTest extends AppTestCase {

    /**
     * The main activity of the current test. It is null until openMyProfile sets it.
     */
    private MainActivity main;

    // Setup and steps

    /** Opens the app as a returning user and picks My profile in the drawer. */
    private MyProfileFragment openMyProfile() {
        // The startup screen is launched for the user signed in before. The test waits until it
        // has started its next activity, which is then taken as the main activity.
        ActivityController<StartupActivity> startup = launch();
        waitUntil(() -> shadowOf(startup.get()).peekNextStartedActivity() != null);
        main = next(startup.get(), MainActivity.class).get();
        RecyclerView drawer = main.findViewById(R.id.drawer_list);
        // Drawer position 1 is the "My Account" entry, the same position the main activity test
        // checks.
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The profile counts as shown once txt_title is visible on screen.
        waitUntil(() -> visible(main, R.id.txt_title));
        return fragment(main, MyProfileFragment.class);
    }

    /** Ends a screen started for a result by the main screen and hands its result back. */
    private void backToMain(Activity child) {
        // The test waits until the child is finishing, so its result code and data are final. It
        // then passes them to main with the child's own intent as the request.
        waitUntil(child::isFinishing);
        shadowOf(main).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Picks an image of the given size through the image picker the click opens. */
    private static void pickImage(Activity activity, View button, int width, int height) {
        button.performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://test.images/" + width + "x" + height);
        byte[] jpeg = jpeg(width, height);
        // The supplier returns a new stream on each call, so the app can open the same URI more
        // than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank ARGB_8888 bitmap is compressed to JPEG at quality 90. Only its width and height
        // are checked later, through photoSize.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Breadth-first search from the activity's top-level fragments. The copied list grows as
     * children of non-matching fragments are appended, and the index loop sees them. Returns the
     * first match in level order, or null when none matches.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /**
     * Casts every child of the profile fragment to CarFragment, so any other child would throw
     * ClassCastException. The list order is the manager's order, which the tests take as the pager
     * order.
     */
    private static List<CarFragment> carPages(MyProfileFragment profile) {
        List<CarFragment> pages = new ArrayList<>();
        for (Fragment page : profile.getChildFragmentManager().getFragments()) {
            pages.add((CarFragment) page);
        }
        return pages;
    }

    /** The view of the dialog of that type shown from the fragment. */
    private static View dialog(Fragment parent, Class<?> type) {
        // Runs pending work first so a just-requested show or dismiss has taken effect. The lookup
        // then uses the class name as the tag.
        idle();
        Fragment dialog = parent.getChildFragmentManager().findFragmentByTag(type.getName());
        // Null means no dialog of that type is shown, which the tests use to check that a dialog
        // has closed.
        return dialog == null ? null : dialog.getView();
    }

    /**
     * Null-safe, and uses isShown, so the view and all its ancestors must be visible.
     */
    private static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Checks only the view's own visibility flag, and throws if the id is not under root.
     */
    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean outlinedRed(View view) {
        // True when the background was created from the red-stroke drawable, the outline the forms
        // put on a refused field.
        return shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.view_bg_rounded_red_stroke;
    }

    private static int color(int colorRes) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), colorRes);
    }

    // The stand-in over HTTP, as the signed-in user

    private static JsonElement api(String method, String path, JsonObject body) {
        // Reads the current access token on every call, so a token replaced during a test is the
        // one that gets sent.
        return rest(method, path, Config.get().getAccessToken(), body);
    }

    private static long addCar(String license, int status) throws IOException {
        // The base-class call adds the car and returns its id. A non-zero status is then set
        // through /api/stolenStatus. The tests use 1, shown in red, and 2, shown in the primary
        // colour; status 0 makes no further call.
        long id = addCar(Config.get().getAccessToken(), license, null).get("id").getAsLong();
        if (status != 0) {
            JsonObject stolen = new JsonObject();
            stolen.addProperty("car_id", id);
            stolen.addProperty("stolen_status", status);
            api("PUT", "/api/stolenStatus", stolen);
        }
        return id;
    }

    private static JsonObject myProfile() throws IOException {
        return api("GET", "/api/myProfile", null).getAsJsonObject();
    }

    /** The size of the image the stand-in serves at that URL. */
    private static String photoSize(String url) throws IOException {
        // Fetches the URL with a new OkHttpClient and closes the response through
        // try-with-resources. Decoding with inJustDecodeBounds fills only outWidth and outHeight,
        // so a 40 by 30 image returns "40x30".
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = response.body().bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            return options.outWidth + "x" + options.outHeight;
        }
    }

    private static int localCars() {
        // Opens the app's database file read-only and counts the rows of the car table. Both the
        // database and the cursor are closed on return.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("contact_driver.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM car", null)) {
            // COUNT(*) yields one row even for an empty table, so moving to the first row always
            // succeeds.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    // Jobs

    @Test
    public void myProfileShowsUserAndCars() throws Exception {
        signedIn("ann@example.com", "Ann", "Lee");
        JsonObject photo = new JsonObject();
        // The photo is sent as a base64 JPEG data URI, 40 by 30.
        photo.addProperty("photo", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(jpeg(40, 30)));
        api("PUT", "/api/myProfile", photo);
        addCar("BA111AA", 0);
        // Status 0 for the first car and 1 for the second produce the primary and red brand
        // colours checked below.
        addCar("BA222BB", 1);
        MyProfileFragment profile = openMyProfile();

        assertEquals("Ann Lee", text(main.getWindow().getDecorView(), R.id.txt_name));
        assertEquals("ann@example.com", text(main.getWindow().getDecorView(), R.id.txt_email));
        ImageView photoView = main.findViewById(R.id.img_photo);
        // The wait lasts until the rounded drawable's source bitmap is as wide as the view.
        waitUntil(() -> ((RoundedDrawable) photoView.getDrawable()).getSourceBitmap().getWidth() == photoView.getWidth());
        assertTrue(visible(main, R.id.pager));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        // The expected indicator width is 2 times 2 times 8 dp, times the density. At density 1
        // that is 32 pixels.
        assertEquals(Math.round(2 * 2 * 8 * main.getResources().getDisplayMetrics().density),
                main.findViewById(R.id.page_indicator_view).getWidth());
        List<CarFragment> pages = carPages(profile);
        assertEquals("BA111AA", text(pages.get(0).getView(), R.id.txt_license));
        assertEquals("Skoda Octavia", text(pages.get(0).getView(), R.id.txt_brand));
        assertEquals(color(R.color.colorPrimary), ((TextView) pages.get(0).getView().findViewById(R.id.txt_brand)).getCurrentTextColor());
        assertEquals(color(R.color.colorRed), ((TextView) pages.get(1).getView().findViewById(R.id.txt_brand)).getCurrentTextColor());

        // Clicking a car page opens its detail, titled with that car's license.
        pages.get(0).getView().performClick();
        CarDetailActivity detail = next(main, CarDetailActivity.class).get();
        assertEquals("BA111AA", detail.getSupportActionBar().getTitle());
    }

    @Test
    public void noCarsShowsEmptyState() throws Exception {
        signedIn("bob@example.com", "Bob", "Ray");
        openMyProfile();
        assertTrue(visible(main, R.id.stateful_empty));
        assertFalse(visible(main, R.id.pager));
    }

    @Test
    public void aNewViewShowsTheProfileAgain() throws Exception {
        signedIn("ann@example.com", "Ann", "Lee");
        addCar("BA111AA", 0);
        MyProfileFragment profile = openMyProfile();
        // Detaching and then attaching with commitNow tears down and rebuilds the fragment's view
        // synchronously. The checks below read the same fragment's new view.
        main.getSupportFragmentManager().beginTransaction().detach(profile).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(profile).commitNow();

        waitUntil(() -> visible(main, R.id.txt_title));
        assertEquals("Ann Lee", text(profile.getView(), R.id.txt_name));
        assertEquals(1, ((ViewPager) profile.getView().findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(visible(main, R.id.pager));
    }

    @Test
    public void editProfile() throws Exception {
        signedIn("cid@example.com", "Cid", "Moss");
        openMyProfile();
        shadowOf(main).clickMenuItem(R.id.action_edit);
        MyProfileEditActivity edit = next(main, MyProfileEditActivity.class).get();
        View form = edit.getWindow().getDecorView();
        waitUntil(() -> text(form, R.id.edit_first_name).equals("Cid"));
        assertTrue(visible(form, R.id.email_layout));

        // The 40 by 30 photo picked here is what photoSize must report after the save.
        pickImage(edit, form.findViewById(R.id.btn_pick_photo), 40, 30);
        type(form, R.id.edit_first_name, "Cyd");
        form.findViewById(R.id.btn_save_profile).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.myAccount_edit_saved_massage_Profile_saved), ShadowToast.getTextOfLatestToast());
        // The backend is read directly, so the new name and photo are checked independently of
        // what the screen shows.
        JsonObject user = myProfile().getAsJsonObject("user");
        assertEquals("Cyd", user.get("name").getAsString());
        assertEquals("40x30", photoSize(user.get("photo").getAsString()));
        // After the result is handed back, main must show the new first name with the last name
        // unchanged.
        backToMain(edit);
        waitUntil(() -> text(main.getWindow().getDecorView(), R.id.txt_name).equals("Cyd Moss"));
    }

    @Test
    public void socialAccountEditsNoEmailNorPassword() throws Exception {
        signedIn("dee@example.com", "Dee", "Fox");
        // With no stored password, the edit form must hide the email section and the
        // change-password button.
        new AuthorizationManager().clearPassword(RuntimeEnvironment.getApplication());
        openMyProfile();
        shadowOf(main).clickMenuItem(R.id.action_edit);
        View form = next(main, MyProfileEditActivity.class).get().getWindow().getDecorView();
        waitUntil(() -> text(form, R.id.edit_first_name).equals("Dee"));
        assertFalse(visible(form, R.id.txt_email_layout_title));
        assertFalse(visible(form, R.id.email_layout));
        assertFalse(visible(form, R.id.btn_change_password));
    }

    @Test
    public void profileFormRequiresNameSurnameAndEmail() throws Exception {
        signedIn("eve@example.com", "Eve", "Hart");
        openMyProfile();
        shadowOf(main).clickMenuItem(R.id.action_edit);
        MyProfileEditActivity edit = next(main, MyProfileEditActivity.class).get();
        View form = edit.getWindow().getDecorView();
        waitUntil(() -> text(form, R.id.edit_first_name).equals("Eve"));
        // Only the first name and the email are emptied. The last name keeps its value, so it must
        // not be outlined.
        type(form, R.id.edit_first_name, "");
        type(form, R.id.edit_email, "");
        form.findViewById(R.id.btn_save_profile).performClick();
        idle();
        assertTrue(outlinedRed(form.findViewById(R.id.edit_first_name)));
        assertFalse(outlinedRed(form.findViewById(R.id.edit_last_name)));
        assertTrue(outlinedRed(form.findViewById(R.id.edit_email)));
        assertTrue(visible(form, R.id.txt_form_error));
        // A refused form keeps the activity open.
        assertFalse(edit.isFinishing());

        // With both fields filled, the error text and the email outline go away, and the save then
        // finishes the activity.
        type(form, R.id.edit_first_name, "Eva");
        type(form, R.id.edit_email, "eva@example.com");
        form.findViewById(R.id.btn_save_profile).performClick();
        idle();
        assertFalse(visible(form, R.id.txt_form_error));
        assertFalse(outlinedRed(form.findViewById(R.id.edit_email)));
        waitUntil(edit::isFinishing);
    }

    @Test
    public void changePassword() throws Exception {
        Fragment form = openProfileForm("fay@example.com", "Fay");
        Activity edit = form.getActivity();

        // PASSWORD is the base class's sign-in password. After each change, the stored password
        // must match the new one.
        changePassword(form, PASSWORD, "secret2");
        waitUntil(() -> new AuthorizationManager().isPasswordEqualWithStoredPassword(edit, "secret2"));
        JsonObject login = new JsonObject();
        login.addProperty("email", "fay@example.com");
        login.addProperty("password", "secret2");
        // A login with the new password must return a JSON object.
        assertTrue(api("POST", "/api/login", login).isJsonObject());
        changePassword(form, "secret2", "secret3");
        waitUntil(() -> new AuthorizationManager().isPasswordEqualWithStoredPassword(edit, "secret3"));
    }

    @Test
    public void passwordDialogClosedQuicklyOrTappedTwiceAnswersOnce() throws Exception {
        Fragment form = openProfileForm("ola@example.com", "Ola");
        // Cancelled right after the right current password: the dialog goes before the next step.
        form.getView().findViewById(R.id.btn_change_password).performClick();
        View dialog = dialog(form, ChangePasswordDialogFragment.class);
        type(dialog, R.id.dialog_edit_current_password, PASSWORD);
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        dialog.findViewById(R.id.dialog_button_negative_text).performClick();
        // Running one second of the main looper's delayed work lets any step queued by the first
        // tap run before the dialog is checked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dialog(form, ChangePasswordDialogFragment.class));

        // A double tap on Change: the form hears the new password once.
        form.getView().findViewById(R.id.btn_change_password).performClick();
        View again = dialog(form, ChangePasswordDialogFragment.class);
        Fragment dialogFragment = form.getChildFragmentManager().findFragmentByTag(ChangePasswordDialogFragment.class.getName());
        // The dialog's private listener is swapped through reflection for one that records each
        // password it receives. One entry after two taps shows that only one answer was sent.
        Field listener = ChangePasswordDialogFragment.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        List<String> answers = new ArrayList<>();
        listener.set(dialogFragment, (ChangePasswordDialogFragment.ChangePasswordDialogListener) (action, password, tag) -> answers.add(password));
        type(again, R.id.dialog_edit_current_password, PASSWORD);
        again.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> visible(again, R.id.new_password_layout));
        type(again, R.id.dialog_edit_new_password, "secret2");
        type(again, R.id.dialog_edit_new_password_confirm, "secret2");
        again.findViewById(R.id.dialog_button_positive_text).performClick();
        // Two taps on Change with no idle between them.
        again.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> dialog(form, ChangePasswordDialogFragment.class) == null);
        assertEquals(Collections.singletonList("secret2"), answers);
    }

    /** Signs the user in and opens the profile form from My profile's Edit, once it shows the name. */
    private Fragment openProfileForm(String email, String name) throws IOException {
        signedIn(email, name, "Gale");
        openMyProfile();
        shadowOf(main).clickMenuItem(R.id.action_edit);
        Fragment form = fragment(next(main, MyProfileEditActivity.class).get(), MyProfileEditFragment.class);
        // The form is returned only once it has loaded the user's first name.
        waitUntil(() -> text(form.getView(), R.id.edit_first_name).equals(name));
        return form;
    }

    /** Both steps of the dialog; a password other than the current one is refused first. */
    private static void changePassword(Fragment form, String current, String password) {
        form.getView().findViewById(R.id.btn_change_password).performClick();
        View dialog = dialog(form, ChangePasswordDialogFragment.class);
        // Appending "x" makes a wrong password, so "secret2" becomes "secret2x". This must show
        // the current-password error and the red outline.
        type(dialog, R.id.dialog_edit_current_password, current + "x");
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        idle();
        assertTrue(visible(dialog, R.id.txt_current_password_error));
        assertTrue(outlinedRed(dialog.findViewById(R.id.dialog_edit_current_password)));
        type(dialog, R.id.dialog_edit_current_password, current);
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> visible(dialog, R.id.new_password_layout));

        type(dialog, R.id.dialog_edit_new_password, password);
        // Only the new password is filled, so the both-fields-required error must show.
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        assertEquals(form.getString(R.string.myAccount_edit_changePassword_dialog_error_Both_fields_are_required),
                text(dialog, R.id.txt_new_password_error));
        // A confirmation that differs by a trailing "x" must give the mismatch error.
        type(dialog, R.id.dialog_edit_new_password_confirm, password + "x");
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        assertEquals(form.getString(R.string.myAccount_edit_changePassword_dialog_error_Passwords_do_not_match),
                text(dialog, R.id.txt_new_password_error));
        type(dialog, R.id.dialog_edit_new_password_confirm, password);
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        // Matching fields close the dialog, and the caller then checks the stored password.
        waitUntil(() -> dialog(form, ChangePasswordDialogFragment.class) == null);
    }

    /** My profile's Add car, the registration evidence (none is refused first), then the car form. */
    private CarDetailActivity openNewCarForm(CarRegistrationActivity[] registration) {
        // The one-element array hands the registration activity back to the caller, which later
        // needs it for receiveResult and backToMain.
        main.findViewById(R.id.btn_add_car).performClick();
        registration[0] = next(main, CarRegistrationActivity.class).get();
        View evidence = registration[0].getWindow().getDecorView();
        // Saving without an evidence photo must show the error and start nothing.
        evidence.findViewById(R.id.btn_save_form).performClick();
        idle();
        assertTrue(visible(evidence, R.id.txt_error));
        assertNull(shadowOf(registration[0]).peekNextStartedActivity());
        // The evidence image is 60 by 40, so it can be told apart from the car photo later.
        pickImage(registration[0], evidence.findViewById(R.id.btn_pick_photo), 60, 40);
        evidence.findViewById(R.id.btn_save_form).performClick();
        waitUntil(() -> shadowOf(registration[0]).peekNextStartedActivity() != null);
        CarDetailActivity detail = next(registration[0], CarDetailActivity.class).get();
        assertEquals(detail.getString(R.string.carDetail_addCar_title_Add_new_car), detail.getSupportActionBar().getTitle());
        return detail;
    }

    @Test
    public void addCar() throws Exception {
        signedIn("gus@example.com", "Gus", "Hill");
        openMyProfile();
        CarRegistrationActivity[] registration = new CarRegistrationActivity[1];
        CarDetailActivity detail = openNewCarForm(registration);
        Fragment form = fragment(detail, CarDetailFragment.class);
        form.getView().findViewById(R.id.edit_country_layout).performClick();
        View countries = dialog(form, SingleChoiceDialogFragment.class);
        // Confirming with no country chosen must show the no-country error.
        countries.findViewById(R.id.dialog_button_positive_text).performClick();
        assertTrue(visible(countries, R.id.dialog_error));
        assertEquals(detail.getString(R.string.carDetail_country_dialog_error_No_country_selected), text(countries, R.id.dialog_error));
        RecyclerView list = countries.findViewById(R.id.dialog_list);
        // The first row's title is read before the click, so the form's country field can be
        // compared against it.
        String andorra = text(list.getChildAt(0), R.id.txt_title);
        list.getChildAt(0).performClick();
        waitUntil(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        countries.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> text(form.getView(), R.id.edit_country).equals(andorra));
        fillCar(form.getView(), "KE333CC");
        pickImage(detail, form.getView().findViewById(R.id.btn_pick_photo), 50, 50);
        form.getView().findViewById(R.id.btn_save_car).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(detail.getString(R.string.carDetail_carSaved_message_Car_saved), ShadowToast.getTextOfLatestToast());
        // The detail's result code is passed to registration with no data. The assert then checks
        // that registration's own result has become RESULT_OK.
        shadowOf(registration[0]).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(registration[0]).getResultCode());

        JsonObject car = myProfile().getAsJsonArray("cars").get(0).getAsJsonObject();
        // The first row picked above is stored as "AND".
        assertEquals("AND", car.get("country_iso").getAsString());
        assertEquals("KE333CC", car.get("license").getAsString());
        String photo = car.get("photo").getAsString();
        assertEquals("50x50", photoSize(photo));
        // The stand-in keeps the registration evidence right after the car's photo.
        int index = Integer.parseInt(photo.substring(photo.lastIndexOf('/') + 1));
        assertEquals("60x40", photoSize(photo.substring(0, photo.lastIndexOf('/') + 1) + (index + 1)));
        // The result goes back from registration, the screen main started, not from the car
        // detail.
        backToMain(registration[0]);
        waitUntil(() -> visible(main, R.id.pager));
        assertEquals("KE333CC", text(carPages(fragment(main, MyProfileFragment.class)).get(0).getView(), R.id.txt_license));
    }

    /**
     * Fills the five text fields but never the country, so in carFormRequiresEveryField the
     * country field remains outlined red.
     */
    private static void fillCar(View form, String license) {
        type(form, R.id.edit_license_number, license);
        type(form, R.id.edit_brand, "Skoda");
        type(form, R.id.edit_model, "Fabia");
        type(form, R.id.edit_year, "2019");
        type(form, R.id.edit_color, "Red");
    }

    @Test
    public void carFormRequiresEveryField() throws Exception {
        signedIn("ida@example.com", "Ida", "Jay");
        openMyProfile();
        CarDetailActivity detail = openNewCarForm(new CarRegistrationActivity[1]);
        View form = detail.getWindow().getDecorView();
        // These are the six fields, including the country picker's layout, that must be outlined
        // on an empty save.
        int[] fields = {R.id.edit_country_layout, R.id.edit_license_number, R.id.edit_brand, R.id.edit_model, R.id.edit_year, R.id.edit_color};
        form.findViewById(R.id.btn_save_car).performClick();
        idle();
        for (int field : fields) {
            assertTrue(outlinedRed(form.findViewById(field)));
        }
        assertTrue(visible(form, R.id.txt_form_error));

        fillCar(form, "KE777GG");
        // Emptying only the year leaves two fields refused: the year and the country, which
        // fillCar does not set.
        type(form, R.id.edit_year, "");
        form.findViewById(R.id.btn_save_car).performClick();
        idle();
        for (int field : fields) {
            assertEquals(field == R.id.edit_year || field == R.id.edit_country_layout, outlinedRed(form.findViewById(field)));
        }
        assertTrue(visible(form, R.id.txt_form_error));
        assertFalse(detail.isFinishing());
        // A refused form must add nothing on the backend.
        assertEquals(0, myProfile().getAsJsonArray("cars").size());
    }

    /** Taps the first car page of My profile and opens its detail. */
    private CarDetailActivity openFirstCar() {
        // The test waits for the pages, since My profile may still be reloading after a result was
        // handed back.
        waitUntil(() -> !carPages(fragment(main, MyProfileFragment.class)).isEmpty());
        carPages(fragment(main, MyProfileFragment.class)).get(0).getView().performClick();
        return next(main, CarDetailActivity.class).get();
    }

    @Test
    public void editAndDeleteCar() throws Exception {
        signedIn("jon@example.com", "Jon", "Kay");
        addCar("BA444DD", 0);
        openMyProfile();
        CarDetailActivity detail = openFirstCar();
        View form = detail.getWindow().getDecorView();
        // A car with status 0 hides the stolen message and offers the stolen button, which only
        // shows a coming-soon message dialog.
        assertFalse(visible(form, R.id.txt_stolen_car_message));
        form.findViewById(R.id.btn_stolen_car).performClick();
        assertEquals(detail.getString(R.string.carDetail_stolenCar_dialog_message_This_feature_will_be_available_soon),
                text(dialog(fragment(detail, CarDetailFragment.class), MessageDialogFragment.class), R.id.dialog_message));
        type(form, R.id.edit_brand, "Tatra");
        type(form, R.id.edit_model, "613");
        form.findViewById(R.id.btn_save_car).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(detail.getString(R.string.carDetail_carSaved_message_Car_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("Tatra", myProfile().getAsJsonArray("cars").get(0).getAsJsonObject().get("brand").getAsString());
        backToMain(detail);
        // The page shows the brand and the model joined by a space.
        waitUntil(() -> text(carPages(fragment(main, MyProfileFragment.class)).get(0).getView(), R.id.txt_brand).equals("Tatra 613"));

        detail = openFirstCar();
        CarDetailFragment car = fragment(detail, CarDetailFragment.class);
        // Delete must be confirmed in a dialog. Afterwards both the backend and the local car
        // table must hold no cars.
        car.getView().findViewById(R.id.btn_delete_car).performClick();
        dialog(car, ConfirmDialogFragment.class).findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(detail.getString(R.string.carDetail_carSaved_message_Car_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(0, myProfile().getAsJsonArray("cars").size());
        assertEquals(0, localCars());
        backToMain(detail);
        waitUntil(() -> visible(main, R.id.stateful_empty));
    }

    @Test
    public void eachFailedSaveOffersTheReportAgainAfterCancel() throws Exception {
        signedIn("nat@example.com", "Nat", "Orr");
        long id = addCar("BA999II", 0);
        openMyProfile();
        CarDetailActivity detail = openFirstCar();
        CarDetailFragment car = fragment(detail, CarDetailFragment.class);
        // Deleted on another device: each save is refused.
        api("DELETE", "/api/deleteCar?car_id=" + id, null);
        for (int round = 0; round < 2; round++) {
            car.getView().findViewById(R.id.btn_save_car).performClick();
            waitUntil(() -> dialog(car, ConfirmDialogFragment.class) != null);
            dialog(car, ConfirmDialogFragment.class).findViewById(R.id.dialog_button_negative_text).performClick();
            // Cancel must close the dialog before the next round taps save again.
            assertNull(dialog(car, ConfirmDialogFragment.class));
        }
    }

    @Test
    public void markStolenCarFound() throws Exception {
        signedIn("kim@example.com", "Kim", "Lane");
        // Status 1 shows the stolen message and hides the stolen button; Found is offered instead.
        long id = addCar("BA555EE", 1);
        openMyProfile();
        CarDetailActivity detail = openFirstCar();
        CarDetailFragment car = fragment(detail, CarDetailFragment.class);
        assertTrue(visible(car.getView(), R.id.txt_stolen_car_message));
        assertFalse(visible(car.getView(), R.id.btn_stolen_car));
        car.getView().findViewById(R.id.btn_found_car).performClick();
        dialog(car, ConfirmDialogFragment.class).findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(detail::isFinishing);
        // The car's id must no longer appear in the backend's stolen-car list.
        for (JsonElement stolen : api("GET", "/api/stolenCars", null).getAsJsonArray()) {
            assertTrue(stolen.getAsJsonObject().get("id").getAsLong() != id);
        }
        backToMain(detail);
        waitUntil(() -> ((TextView) carPages(fragment(main, MyProfileFragment.class)).get(0).getView()
                .findViewById(R.id.txt_brand)).getCurrentTextColor() == color(R.color.colorPrimary));
    }

    @Test
    public void carStatusColours() throws Exception {
        signedIn("lou@example.com", "Lou", "Marr");
        addCar("BA000AA", 1);
        addCar("BA000BB", 2);
        MyProfileFragment profile = openMyProfile();
        // Index 0 is the status 1 car, shown in red with a red license badge. Index 1 is the
        // status 2 car, shown in the primary colour with a blue badge. This assumes the pages come
        // in the order the cars were added.
        int[] colours = {color(R.color.colorRed), color(R.color.colorPrimary)};
        int[] licences = {R.drawable.view_bg_rounded_red, R.drawable.view_bg_rounded_blue};
        for (int i = 0; i < 2; i++) {
            View page = carPages(profile).get(i).getView();
            for (int field : new int[]{R.id.txt_brand, R.id.txt_year, R.id.txt_color}) {
                assertEquals(colours[i], ((TextView) page.findViewById(field)).getCurrentTextColor());
            }
            assertEquals(licences[i], shadowOf(page.findViewById(R.id.txt_license).getBackground()).getCreatedFromResId());
        }

        // The first car, status 1, must show every detail field in red and a red save button.
        View form = openFirstCar().getWindow().getDecorView();
        for (int field : new int[]{R.id.edit_country, R.id.edit_license_number, R.id.edit_brand, R.id.edit_model, R.id.edit_year, R.id.edit_color}) {
            assertEquals(colours[0], ((TextView) form.findViewById(field)).getCurrentTextColor());
        }
        assertEquals(R.drawable.oval_bottom_bar_button_red,
                shadowOf(form.findViewById(R.id.btn_save_car).getBackground()).getCreatedFromResId());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        signedIn("max@example.com", "Max", "Nye");
        addCar("BA888HH", 0);
        // The token is overwritten before the profile loads. The name check passes only if the
        // load still succeeds.
        Config.get().setAccessToken("expired");
        openMyProfile();
        assertEquals("Max Nye", text(main.getWindow().getDecorView(), R.id.txt_name));

        shadowOf(main).clickMenuItem(R.id.action_edit);
        MyProfileEditActivity edit = next(main, MyProfileEditActivity.class).get();
        View profileForm = edit.getWindow().getDecorView();
        waitUntil(() -> text(profileForm, R.id.edit_first_name).equals("Max"));
        // The token is overwritten after the form has loaded, so only the save uses the bad token.
        Config.get().setAccessToken("expired");
        type(profileForm, R.id.edit_first_name, "Mac");
        profileForm.findViewById(R.id.btn_save_profile).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Mac", myProfile().getAsJsonObject("user").get("name").getAsString());
        backToMain(edit);

        CarDetailActivity detail = openFirstCar();
        // The same is done before a car save, which must still reach the backend with the new
        // colour.
        Config.get().setAccessToken("expired");
        type(detail.getWindow().getDecorView(), R.id.edit_color, "Green");
        detail.findViewById(R.id.btn_save_car).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("Green", myProfile().getAsJsonArray("cars").get(0).getAsJsonObject().get("color").getAsString());
    }
}
