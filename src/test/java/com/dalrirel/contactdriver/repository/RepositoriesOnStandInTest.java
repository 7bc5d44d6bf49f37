/*
 * The repositories are built over one Retrofit client pointed at a BackendServer that starts once
 * for the whole class. Each test also gets a fresh in-memory Room database, wrapped in
 * AppDbHelper, which MyProfileService writes the profile into. Each call goes through io(), which
 * subscribes on the IO scheduler and blocks for the first item. error() runs the same path and
 * returns the exception raised instead. register() also puts the new access token into Config, and
 * the later profile, car and stolen-car calls depend on that token.
 */
package com.dalrirel.contactdriver.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.Room;

import com.dalrirel.android_framework.config.ContextConfig;
import com.dalrirel.android_framework.exceptions.ServerException;
import com.dalrirel.android_framework.exceptions.TokenExpiredException;
import com.dalrirel.android_framework.exceptions.UnauthorizedAccessException;
import com.dalrirel.contactdriver.data.db.AppDatabase;
import com.dalrirel.contactdriver.data.db.AppDbHelper;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.rest.request.LoginEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.RefreshAccessTokenBody;
import com.dalrirel.contactdriver.data.rest.request.RegisterEmailAndPasswordBody;
import com.dalrirel.contactdriver.data.rest.request.SaveCarBody;
import com.dalrirel.contactdriver.data.rest.request.StolenCarStatusBody;
import com.dalrirel.contactdriver.data.rest.response.responsedata.LoginData;
import com.dalrirel.contactdriver.services.rest.AuthorizationService;
import com.dalrirel.contactdriver.services.rest.MyProfileService;
import com.dalrirel.contactdriver.services.rest.StolenCarsService;
import com.dalrirel.dewistshared.config.Config;

import backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The repositories and services over Retrofit, built as AppModule builds them, against the backend
 * stand-in on a free port, with the profile stored by AppDbHelper on Room.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesOnStandInTest {

    /**
     * Static, because startServer and stopServer run once per class, so every test talks to the
     * same server and finds the accounts and cars that earlier tests left there.
     */
    private static BackendServer server;
    private AppDatabase database;
    private AppDbHelper dbHelper;
    private AuthorizationRepository authorizationRepository;
    private MyProfileRepository myProfileRepository;
    private StolenCarsRepository stolenCarsRepository;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // The REST port actually in use is read back through getRestPort when each test builds its
        // base URL.
        server.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Robolectric gives each test a new application, so the framework's context is set again
        // before any service runs.
        ContextConfig.setApplicationContext(RuntimeEnvironment.getApplication());
        // The Gson converter turns request and response bodies into JSON. The RxJava2 call adapter
        // makes each service call an Observable for io() and error() to block on.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost:" + server.getRestPort())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient())
                .build();
        // A new in-memory database for each test, closed in tearDown, so the cached profile of one
        // test never reaches the next.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
        dbHelper = new AppDbHelper(database);
        authorizationRepository = new AuthorizationRepository(new AuthorizationService(retrofit));
        // MyProfileService gets the same dbHelper as the repository, so what the online calls
        // store is what the cached calls read back.
        myProfileRepository = new MyProfileRepository(dbHelper, new MyProfileService(retrofit, dbHelper));
        stolenCarsRepository = new StolenCarsRepository(new StolenCarsService(retrofit));
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Off the main thread, as the app's schedulers run it, because the services write to Room.
     */
    private static <T> T io(Observable<T> observable) {
        // blockingFirst waits for the first emission and rethrows an error as a thrown exception.
        // The tests cast what error() returns straight to ServerException or test it against the
        // framework exception types.
        return observable.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Returns the exception the observable ends with. If it emits instead, fail throws, so the
     * final return null is only there to satisfy the compiler.
     */
    private static Throwable error(Observable<?> observable) {
        try {
            io(observable);
        } catch (RuntimeException e) {
            return e;
        }
        fail("no error");
        return null;
    }

    /**
     * Every account gets the password "secret" and the name Jan Novak; the car test relies on
     * "Novak" as the surname.
     */
    private LoginData register(String email) {
        LoginData login = io(authorizationRepository.registerEmailAndPassword(new RegisterEmailAndPasswordBody(email, "secret", "Jan", "Novak")));
        Config.get().setAccessToken(login.getAccessToken());
        return login;
    }

    @Test
    public void registerLoginAndTheirRefusals() {
        // A random address keeps registrations apart, since the server and its accounts outlive
        // each test.
        String email = UUID.randomUUID() + "@example.com";
        LoginData registered = register(email);
        assertNotNull(registered.getRefreshToken());
        // Registering the same address again, even with other details, is refused with HTTP 409,
        // carried as a ServerException.
        assertEquals(409, ((ServerException) error(authorizationRepository.registerEmailAndPassword(
                new RegisterEmailAndPasswordBody(email, "other", "A", "B")))).getCode());

        LoginData login = io(authorizationRepository.loginEmailAndPassword(new LoginEmailAndPasswordBody(email, "secret")));
        assertNotNull(login.getAccessToken());
        assertTrue(error(authorizationRepository.loginEmailAndPassword(new LoginEmailAndPasswordBody(email, "wrong")))
                instanceof UnauthorizedAccessException);
        assertNotNull(io(authorizationRepository.refreshAccessToken(new RefreshAccessTokenBody(login.getRefreshToken()))).getAccessToken());
        // An unknown refresh token surfaces as TokenExpiredException, not as an authorization
        // error.
        assertTrue(error(authorizationRepository.refreshAccessToken(new RefreshAccessTokenBody("unknown"))) instanceof TokenExpiredException);

        // A bad access token in Config makes the profile call fail with
        // UnauthorizedAccessException.
        Config.get().setAccessToken("expired");
        assertTrue(error(myProfileRepository.getMyProfileOnline()) instanceof UnauthorizedAccessException);
    }

    @Test
    public void carIsAddedStolenFoundAndDeletedOnServerAndInTheDatabase() {
        register(UUID.randomUUID() + "@example.com");
        assertEquals("Novak", io(myProfileRepository.getMyProfileOnline()).getUserEntity().getSurname());
        // The cached profile can only come from the getMyProfileOnline call just before it, since
        // this test's database starts empty. Swapping the two calls would leave nothing to read.
        assertEquals(Config.get().getUserId().longValue(), io(myProfileRepository.getMyProfileCached()).getUserEntity().getId().longValue());

        // Seven characters of a UUID give a licence unique to this run, so it can be looked for in
        // the stolen list that every account shares.
        String license = UUID.randomUUID().toString().substring(0, 7);
        assertTrue(io(myProfileRepository.addCar(new SaveCarBody("CZ", license, "Skoda", "Octavia", "2015", "blue"))));
        // addCar also updates the Room profile, so the new car is already in the cached profile,
        // here as its only car at index 0.
        CarEntity car = io(myProfileRepository.getMyProfileCached()).getCarEntities().get(0);
        assertEquals(license, car.getLicense());
        assertEquals("2015", car.getYear());

        // Status 1 with coordinates and a place reports the car stolen. Its licence then appears
        // in getStolenCars, and the cached car carries the theft place "Prague".
        assertTrue(io(myProfileRepository.stolenCarStatus(new StolenCarStatusBody(car.getId(), 1, 50.08, 14.42, "Prague"))));
        assertTrue(stolenLicenses().contains(license));
        assertEquals("Prague", io(myProfileRepository.getMyProfileCached()).getCarEntities().get(0).getCarTheftPlace());

        // Status 2 with only the car id takes the licence off the stolen list and leaves status 2
        // on the cached car.
        assertTrue(io(myProfileRepository.stolenCarStatus(new StolenCarStatusBody(car.getId(), 2))));
        assertFalse(stolenLicenses().contains(license));
        assertEquals(Integer.valueOf(2), io(myProfileRepository.getMyProfileCached()).getCarEntities().get(0).getStatus());

        // Deleting empties the car list both in Room and on the server, checked through the cached
        // and online profiles in turn.
        assertTrue(io(myProfileRepository.deleteCar(car.getId())));
        assertTrue(io(myProfileRepository.getMyProfileCached()).getCarEntities().isEmpty());
        assertTrue(io(myProfileRepository.getMyProfileOnline()).getCarEntities().isEmpty());
    }

    /**
     * Gathers the licence of every car getStolenCars returns, from any account on the server, so
     * only membership of this test's licence is checked.
     */
    private List<String> stolenLicenses() {
        List<String> licenses = new java.util.ArrayList<>();
        for (CarEntity car : io(stolenCarsRepository.getStolenCars())) {
            licenses.add(car.getLicense());
        }
        return licenses;
    }
}
