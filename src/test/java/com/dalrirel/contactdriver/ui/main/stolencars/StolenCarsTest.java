/*
 * Checks the stolen cars screen, which shows the same cars as a list page and a map page in a
 * ViewPager. Cars are created on the server first: register signs up another user and gives its
 * token, and stolenCar adds a car with a photo for that token and marks it stolen at a place.
 * stolenCar returns the car as a push carries it. Most tests seed cars before signing in as a
 * different user, then open the screen. List rows are found by licence text through row and rowOf,
 * and map helps reach the map once markers exist. licenses reads the car back out of each marker's
 * snippet.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.dialogs.CreateChatDialogFragment;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.main.MainScreenTestCase;
import com.dalrirel.contactdriver.ui.main.stolencars.list.StolenCarsListFragment;
import com.dalrirel.contactdriver.ui.main.stolencars.map.StolenCarsMapFragment;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.config.Config;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stolen cars as list and map, from the cars that clients marked stolen on the backend stand-in.
 */
public class StolenCarsTest extends MainScreenTestCase {

    /** A 1x1 PNG, sent as the car's photo. */
    private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void listShowsTheCarsAndOpensTheChat() throws Exception {
        // The car belongs to another registered user, so the signed-in user sees its chat button.
        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        signedIn("me@mail.example", "Jana", "Novak");
        StolenCarsFragment stolenCars = openStolenCars();
        View row = row(stolenCars, "BA123XY");
        assertEquals("Main Street 1", text(row, R.id.txt_location));
        View photo = row.findViewById(R.id.img_photo);
        // Glide keeps its Request on the view under glide_custom_view_target_tag; the test waits
        // until that request reports complete.
        waitUntil(() -> ((Request) photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());

        // The row expands after the click rather than at once, so the test waits for the details
        // view to become visible.
        row.findViewById(R.id.item_layout).performClick();
        waitUntil(() -> row.findViewById(R.id.extended_info_view).getVisibility() == View.VISIBLE);
        assertTrue(((ExpandableLayout) row.findViewById(R.id.extended_info_view)).isExpanded());
        ImageView arrow = row.findViewById(R.id.img_expand_arrow);
        // Robolectric's shadow drawable records the resource it was created from, so the arrow's
        // state is checked by resource id.
        assertEquals(R.drawable.ic_arrow_expanded, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertEquals("Skoda Octavia", text(row, R.id.txt_brand));
        assertEquals("2015", text(row, R.id.txt_year));
        assertEquals("Red", text(row, R.id.txt_color));

        row.findViewById(R.id.btn_chat).performClick();
        idle();
        // The dialog is a child of the list fragment, not of the stolen cars fragment, and is
        // tagged with its class name.
        CreateChatDialogFragment dialog = (CreateChatDialogFragment) child(stolenCars, StolenCarsListFragment.class)
                .getChildFragmentManager().findFragmentByTag(CreateChatDialogFragment.class.getName());
        assertEquals("BA123XY", text(dialog.getView(), R.id.dialog_edit_license_number));
        dialog.getView().findViewById(R.id.dialog_button_positive_text).performClick();
        // peekNextStartedActivity does not consume the intent, so the test can poll until the chat
        // starts and then take it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("BA123XY", chat.getStringExtra("license"));
    }

    @Test
    public void mapShowsOneMarkerPerCarAndTheTappedCar() throws Exception {
        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        stolenCar(register("other@mail.example"), "KE456AB", "Market Square", 48.72, 21.26);
        signedIn("me@mail.example", "Jana", "Novak");
        StolenCarsFragment stolenCars = openStolenCars();
        ViewPager pager = stolenCars.getView().findViewById(R.id.pager);
        View listButton = stolenCars.getView().findViewById(R.id.switch_button_left);
        // The right switch button moves the pager to page 1, the map; moving the pager back and
        // forth checks that the left button's selection follows the page both ways.
        stolenCars.getView().findViewById(R.id.switch_button_right).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, true);
        assertTrue(listButton.isSelected());
        pager.setCurrentItem(1, true);
        assertFalse(listButton.isSelected());

        StolenCarsMapFragment mapFragment = child(stolenCars, StolenCarsMapFragment.class);
        GoogleMap map = map(mapFragment);
        // The markers come in the order the cars were created.
        assertEquals(Arrays.asList("BA123XY", "KE456AB"), licenses(map));
        View panel = mapFragment.getView().findViewById(R.id.info_layout);
        Marker marker = map.getMarkers().get(1);
        map.clickMarker(marker);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("KE456AB", text(panel, R.id.txt_license));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_chat).getVisibility());
        // A second tap on the same marker hides the panel at once; a third shows it again, and the
        // close button hides it.
        map.clickMarker(marker);
        assertEquals(View.GONE, panel.getVisibility());
        map.clickMarker(marker);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void pushOpensTheMapOnItsCar() throws Exception {
        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        CarEntity car = stolenCar(register("other@mail.example"), "KE456AB", "Market Square", 48.72, 21.26);
        signedIn("me@mail.example", "Jana", "Novak");
        // The main activity is rebuilt with the stolen cars menu item and the second car, as a
        // push opens it, replacing the one the base case set up.
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(
                RuntimeEnvironment.getApplication(), AppConstants.MENU_ITEM_STOLEN_CARS, car)).setup().get();
        StolenCarsFragment stolenCars = (StolenCarsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        StolenCarsMapFragment mapFragment = child(stolenCars, StolenCarsMapFragment.class);
        View panel = mapFragment.getView().findViewById(R.id.info_layout);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        // The screen must open on the map page, with that car's panel shown and the camera centred
        // exactly on its coordinates.
        assertEquals(1, ((ViewPager) stolenCars.getView().findViewById(R.id.pager)).getCurrentItem());
        assertEquals("KE456AB", text(panel, R.id.txt_license));
        assertEquals(48.72, map(mapFragment).getCameraPosition().target.latitude, 1e-9);
        assertEquals(21.26, map(mapFragment).getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void chatButtonIsHiddenForOnesOwnCar() throws Exception {
        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        signedIn("me@mail.example", "Jana", "Novak");
        // This car is created after sign-in with the signed-in user's own token, so it is that
        // user's car.
        stolenCar(Config.get().getAccessToken(), "ZA789CD", "Station Road", 49.22, 18.74);
        StolenCarsFragment stolenCars = openStolenCars();
        assertEquals(View.VISIBLE, row(stolenCars, "BA123XY").findViewById(R.id.btn_chat).getVisibility());
        assertEquals(View.GONE, row(stolenCars, "ZA789CD").findViewById(R.id.btn_chat).getVisibility());

        StolenCarsMapFragment mapFragment = child(stolenCars, StolenCarsMapFragment.class);
        View panel = mapFragment.getView().findViewById(R.id.info_layout);
        // Marker 1 is the user's own car, created second.
        map(mapFragment).clickMarker(map(mapFragment).getMarkers().get(1));
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, panel.findViewById(R.id.btn_chat).getVisibility());
    }

    @Test
    public void emptyListShowsTheEmptyStateAndPullToRefreshShowsTheNewCars() throws Exception {
        signedIn("me@mail.example", "Jana", "Novak");
        StolenCarsFragment stolenCars = openStolenCars();
        View empty = child(stolenCars, StolenCarsListFragment.class).getView().findViewById(R.id.stateful_empty);
        // The empty state is shown while no car exists on the server.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        // A car added after the first load appears only after a pull to refresh, and row waits
        // until its row shows.
        pull(stolenCars.getView().findViewById(R.id.swipe_refresh_layout));
        row(stolenCars, "BA123XY");
        stolenCar(register("other@mail.example"), "KE456AB", "Market Square", 48.72, 21.26);
        pull(stolenCars.getView().findViewById(R.id.swipe_refresh_layout));
        row(stolenCars, "KE456AB");
        // The map page shows both cars after the second refresh.
        assertEquals(Arrays.asList("BA123XY", "KE456AB"), licenses(map(child(stolenCars, StolenCarsMapFragment.class))));
    }

    @Test
    public void leavingRightAfterAPinTapLeavesThePanelAlone() throws Exception {
        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        signedIn("me@mail.example", "Jana", "Novak");
        StolenCarsFragment stolenCars = openStolenCars();
        StolenCarsMapFragment mapFragment = child(stolenCars, StolenCarsMapFragment.class);
        GoogleMap map = map(mapFragment);
        map.clickMarker(map.getMarkers().get(0));
        // The screen is removed right after the marker tap, and the looper then runs a second
        // ahead, so any delayed panel work runs after the map fragment is detached; it must not
        // throw, and the fragment must have no context.
        main.getSupportFragmentManager().beginTransaction().remove(stolenCars).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(mapFragment.getContext());
    }

    @Test
    public void anEmptyListBindsItsHeaderAndFooter() throws Exception {
        stolenCar(register("owner@mail.example"), "BA123XY", "Main Street 1", 48.14, 17.10);
        signedIn("me@mail.example", "Jana", "Novak");
        StolenCarsFragment stolenCars = openStolenCars();
        row(stolenCars, "BA123XY");
        RecyclerView list = child(stolenCars, StolenCarsListFragment.class).getView().findViewById(R.id.list);
        ((BaseRVAdapter<CarEntity, ?>) list.getAdapter()).setData(new ArrayList<>());
        idle();
        // With an empty data list the list still lays out two children, the header and the footer.
        assertEquals(2, list.getChildCount());
    }

    private StolenCarsFragment openStolenCars() {
        StolenCarsFragment stolenCars = (StolenCarsFragment) openFromDrawer(AppConstants.MENU_ITEM_STOLEN_CARS);
        // The progress layout going away marks the end of the first load.
        waitUntil(() -> stolenCars.getView().findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        return stolenCars;
    }

    /** The row of the car with this licence, once the list page shows it. */
    private static View row(StolenCarsFragment stolenCars, String license) {
        waitUntil(() -> rowOf(stolenCars, license) != null);
        return rowOf(stolenCars, license);
    }

    private static View rowOf(StolenCarsFragment stolenCars, String license) {
        // The list fragment is searched for among the screen's child fragments on each call, and
        // only one with a view counts; without one the recycler is null and the loop does not run.
        RecyclerView recycler = stolenCars.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StolenCarsListFragment && f.getView() != null).findFirst()
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.list)).orElse(null);
        // Only laid-out children are searched, so a car whose row is not laid out is not found.
        for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
            TextView licenseView = recycler.getChildAt(i).findViewById(R.id.txt_license);
            // Rows without a licence view are skipped.
            if (licenseView != null && licenseView.getText().toString().equals(license)) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    /** The map that the fragment's map view gives, once its markers are on it. */
    private static GoogleMap map(StolenCarsMapFragment mapFragment) {
        GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment view = child(mapFragment, SupportMapFragment.class);
        // getMapAsync hands the map to the callback, which stores it in the array.
        view.getMapAsync(m -> map[0] = m);
        // Waits for the map and at least one marker, so a screen with no cars never satisfies this
        // wait.
        waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        return map[0];
    }

    private static List<String> licenses(GoogleMap map) {
        // Each marker's snippet holds the car as JSON, parsed back into a CarEntity to read its
        // licence.
        return map.getMarkers().stream().map(m -> new Gson().fromJson(m.getSnippet(), CarEntity.class).getLicense())
                .collect(Collectors.toList());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Another client signs up on the stand-in; gives its access token. */
    private static String register(String email) throws IOException {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", PASSWORD);
        user.addProperty("name", "Peter");
        user.addProperty("surname", "Owner");
        // The response's access_token is what stolenCar and other calls use to act as this user.
        return rest("POST", "/api/register", null, user).getAsJsonObject().get("access_token").getAsString();
    }

    /**
     * The token's user adds a car and marks it stolen at the place, as their app does; gives the
     * car as a push carries it.
     */
    private static CarEntity stolenCar(String token, String license, String place, double latitude, double longitude)
            throws IOException {
        JsonObject status = new JsonObject();
        // The new car's id from the add-car response ties the stolen status to it.
        status.addProperty("car_id", addCar(token, license, PHOTO).get("id").getAsLong());
        status.addProperty("stolen_status", 1);
        status.addProperty("latitude", latitude);
        status.addProperty("longitude", longitude);
        status.addProperty("car_theft_place", place);
        // The response of the status update is parsed as CarData and wrapped in a CarEntity, the
        // form a push carries.
        return new CarEntity(new Gson().fromJson(rest("PUT", "/api/stolenStatus", token, status), CarData.class));
    }
}
