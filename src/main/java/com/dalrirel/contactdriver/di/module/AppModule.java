/*
 * Wires the app's shared objects into the dependency graph. An OkHttp client with a logging
 * interceptor and fixed timeouts feeds one Retrofit instance, and every REST service receives that
 * instance. Services and repositories are layered on top, and the chat and profile ones also share
 * the DbHelper. Both the base URL and the socket URL come from Config.get(), so that configuration
 * has to be ready before the first of these bindings is resolved. Apart from the database name,
 * every binding is @Singleton, so each object is built once per component.
 */
package com.dalrirel.contactdriver.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.dalrirel.android_framework.base.utils.AppSchedulerProvider;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.data.db.AppDatabase;
import com.dalrirel.contactdriver.data.db.AppDbHelper;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.di.DatabaseInfo;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.manager.NotificationsManager;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.ConfigRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.dalrirel.contactdriver.repository.StolenCarsRepository;
import com.dalrirel.contactdriver.services.rest.AuthorizationService;
import com.dalrirel.contactdriver.services.rest.ChatService;
import com.dalrirel.contactdriver.services.rest.ConfigService;
import com.dalrirel.contactdriver.services.rest.MyProfileService;
import com.dalrirel.contactdriver.services.rest.StolenCarsService;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.config.Config;

import dagger.Module;
import dagger.Provides;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    @Provides
    @Singleton
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    @Singleton
    AppVersionManager provideAppVersionManager() {
        return new AppVersionManager();
    }

    @Provides
    @Singleton
    AuthorizationManager provideAuthorizationManager() {
        return new AuthorizationManager();
    }

    @Provides
    @Singleton
    NotificationsManager provideNotificationsManager() {
        return new NotificationsManager();
    }

    @Provides
    @Singleton
    TimberCrashLogger provideTimberCrashLogger() {
        return new TimberCrashLogger();
    }

    @Provides
    @Singleton
    RestLogger provideRestLogger() {
        return new RestLogger();
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor(RestLogger restLogger) {
        // Level.NONE makes the interceptor log nothing, so RestLogger receives no request or
        // response lines until the level is raised here.
        return new HttpLoggingInterceptor(restLogger).setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor restLoggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // It is added as an application interceptor, so it sees each call once, before redirects
        // and retries.
        builder.addInterceptor(restLoggingInterceptor);

        // All three timeouts use AppConstants.CONNECTION_TIMEOUT, read as seconds. The read and
        // write limits apply to gaps between bytes rather than to the whole call, so a slow but
        // steady response does not trip them.
        builder.readTimeout(AppConstants.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(AppConstants.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(AppConstants.CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRestAdapter(OkHttpClient okHttpClient) {
        // The base URL is read once, when the singleton is first built, so a later change in
        // Config does not reach services already created. Retrofit also rejects a base URL whose
        // path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(Config.get().getAuthorityBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(@DatabaseInfo String dbName, Context context) {
        // With the destructive fallback, a schema version bump that has no matching migration
        // drops and recreates the tables, losing the stored rows instead of crashing.
        return Room.databaseBuilder(context, AppDatabase.class, dbName)
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    ConfigService provideConfigService(Retrofit retrofitAdapter) {
        return new ConfigService(retrofitAdapter);
    }

    @Provides
    @Singleton
    AuthorizationService provideAuthorizationService(Retrofit retrofitAdapter) {
        return new AuthorizationService(retrofitAdapter);
    }

    @Provides
    @Singleton
    ChatService provideChatService(Retrofit retrofitAdapter, DbHelper dbHelper) {
        return new ChatService(retrofitAdapter, dbHelper);
    }

    @Provides
    @Singleton
    MyProfileService provideMyProfileService(Retrofit retrofitAdapter, DbHelper dbHelper) {
        return new MyProfileService(retrofitAdapter, dbHelper);
    }

    @Provides
    @Singleton
    StolenCarsService provideStolenCarsService(Retrofit retrofitAdapter) {
        return new StolenCarsService(retrofitAdapter);
    }


    @Provides
    @Singleton
    ConfigRepository provideConfigRepository(ConfigService configService) {
        return new ConfigRepository(configService);
    }

    @Provides
    @Singleton
    AuthorizationRepository provideAuthorizationRepository(AuthorizationService authorizationService) {
        return new AuthorizationRepository(authorizationService);
    }

    @Provides
    @Singleton
    ChatRepository provideChatRepository(DbHelper dbHelper, ChatService chatService) {
        return new ChatRepository(dbHelper, chatService);
    }

    @Provides
    @Singleton
    MyProfileRepository provideMyProfileRepository(DbHelper dbHelper, MyProfileService myProfileService) {
        return new MyProfileRepository(dbHelper, myProfileService);
    }

    @Provides
    @Singleton
    StolenCarsRepository provideStolenCarsRepository(StolenCarsService stolenCarsService) {
        return new StolenCarsRepository(stolenCarsService);
    }

    @Provides
    @Singleton
    Socket provideSocketIO() {
        try {
            return IO.socket(Config.get().getSocketUrl());
        } catch (URISyntaxException e) {
            // A malformed socket_url is a configuration error, so it is rethrown unchecked and
            // surfaces on the first injection.
            throw new RuntimeException(e);
        }
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    /**
     * This binding is unscoped, but it always returns the same literal, which the Room builder
     * uses as the database file name.
     */
    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return "contact_driver.db";
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

}
