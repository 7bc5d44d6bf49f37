/*
 * Stores and reads the app's local data: conversation lists, chat messages per room, and the
 * signed-in user's profile with its cars. Conversations and messages go through Room DAOs on
 * AppDatabase, while user and car rows are written with ContentValues and read back with raw
 * cursors on the database's open helper. Methods returning an Observable defer their work until
 * subscription, so the subscriber's scheduler decides the thread; the plain methods touch the
 * database as soon as they are called. Bulk saves delete the rows they replace and insert the new
 * ones inside one transaction, so a failure partway leaves the old rows in place.
 */
package com.dalrirel.contactdriver.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.db.entity.UserEntity;
import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.data.db.model.MessageModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ProfileData;
import com.dalrirel.contactdriver.data.socket.ChatMessage;
import com.dalrirel.contactdriver.utils.MiscUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * DbHelper over AppDatabase. Conversations and messages go through their DAOs; the one stored
 * profile's user and car rows go through the open helper.
 */
public class AppDbHelper implements DbHelper {

    /**
     * The single Room database every method uses; its open helper gives the raw SQLite access used
     * for the user and car tables.
     */
    private final AppDatabase appDatabase;

    @Inject
    public AppDbHelper(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    @Override
    public Observable<List<ConversationModel>> loadConversations() {
        // fromCallable runs loadAll on each subscription, not at call time; rows arrive newest
        // first, as the DAO orders them, and each becomes a ConversationModel.
        return Observable.fromCallable(() -> MiscUtils.map(appDatabase.conversationDao().loadAll(), ConversationModel::new));
    }

    @Override
    public List<ConversationModel> saveConversations(List<ConversationData> conversations) {
        // Models are built before the transaction starts, so a mapping failure leaves the table
        // untouched; the same models are returned, so the caller needs no reload.
        List<ConversationModel> models = MiscUtils.map(conversations, ConversationModel::new);
        // Delete and insert share one transaction, so if insertAll throws, the delete is rolled
        // back as well and the previous list stays stored.
        appDatabase.runInTransaction(() -> {
            appDatabase.conversationDao().deleteAll();
            appDatabase.conversationDao().insertAll(MiscUtils.map(models, ConversationModel::getConversationEntity));
        });
        return models;
    }

    @Override
    public Observable<List<MessageModel>> loadMessages(long roomId) {
        // Deferred like loadConversations; only rows whose chatRoomId equals roomId are read.
        return Observable.fromCallable(() -> MiscUtils.map(appDatabase.messageDao().loadAll(roomId), MessageModel::new));
    }

    @Override
    public Observable<List<MessageModel>> saveMessages(List<ChatMessage> chatMessages) {
        // The Callable form of runInTransaction hands back the list built inside it, which
        // fromCallable then emits once.
        return Observable.fromCallable(() -> appDatabase.runInTransaction(() -> {
            List<MessageModel> models = MiscUtils.map(chatMessages, MessageModel::new);
            // The HashSet keeps each room id once, so messages in rooms 5, 5 and 7 clear room 5
            // and room 7 one time each before all three are inserted; rooms absent from the list
            // keep their rows, and an empty list deletes nothing.
            for (Integer roomId : new HashSet<>(MiscUtils.map(chatMessages, ChatMessage::getChatRoomId))) {
                appDatabase.messageDao().deleteAll(roomId);
            }
            // Inserted after the deletes and inside the same transaction, so a room's old messages
            // and its new ones are never stored together.
            appDatabase.messageDao().insertAll(MiscUtils.map(models, MessageModel::getMessageEntity));
            return models;
        }));
    }

    @Override
    public Observable<MessageModel> saveMessage(ChatMessage chatMessage) {
        // Adds one message without clearing its room; an id of 0 gets a fresh row id from the DAO,
        // while an id already stored replaces that row.
        return Observable.fromCallable(() -> {
            MessageModel model = new MessageModel(chatMessage);
            appDatabase.messageDao().insert(model.getMessageEntity());
            return model;
        });
    }

    @Override
    public Observable<ProfileModel> loadMyProfile() {
        // The read happens once per subscription; any exception from the cursors, such as a
        // missing column, reaches the subscriber as onError.
        return Maybe.fromCallable(this::readMyProfile).toObservable();
    }

    @Override
    public ProfileModel saveMyProfile(ProfileData profileData) {
        ProfileModel model = new ProfileModel(profileData);
        // Taken from the same open helper that Room's runInTransaction works on, so the raw
        // deletes and inserts below join that transaction and commit or roll back together.
        SupportSQLiteDatabase db = appDatabase.getOpenHelper().getWritableDatabase();
        appDatabase.runInTransaction(() -> {
            // Both tables are emptied first, so at most one user row remains; car rows must go too
            // because readMyProfile reads every car row without filtering by user.
            db.delete("user", null, null);
            db.delete("car", null, null);
            UserEntity user = model.getUserEntity();
            ContentValues values = new ContentValues();
            values.put("id", user.getId());
            values.put("name", user.getName());
            values.put("surname", user.getSurname());
            values.put("email", user.getEmail());
            values.put("photoUrl", user.getPhotoUrl());
            values.put("notificationRadius", user.getNotificationRadius());
            // CONFLICT_REPLACE makes a key clash overwrite the row instead of aborting the
            // transaction.
            db.insert("user", SQLiteDatabase.CONFLICT_REPLACE, values);
            for (CarEntity car : model.getCarEntities()) {
                insertCar(db, car);
            }
        });
        return model;
    }

    @Override
    public Boolean saveCar(CarData carData) {
        // Runs outside any transaction; with CONFLICT_REPLACE in insertCar, a car whose id is
        // already stored is overwritten, so this call both adds and updates.
        insertCar(appDatabase.getOpenHelper().getWritableDatabase(), new CarEntity(carData));
        return true;
    }

    @Override
    public Boolean deleteCar(Long carId) {
        // Removes the car row with this id; if none matches, nothing changes and true is returned
        // all the same.
        appDatabase.getOpenHelper().getWritableDatabase().delete("car", "id = ?", new Object[]{carId});
        return true;
    }

    @Override
    public void clearDatabase() {
        appDatabase.clearAllTables();
    }

    /**
     * Writes one car row; nullable fields such as status, latitude and longitude go in as SQL NULL
     * when their getters return null, and readMyProfile maps them back to null through its isNull
     * checks. Column names here must stay in step with the reads there.
     */
    private void insertCar(SupportSQLiteDatabase db, CarEntity car) {
        ContentValues values = new ContentValues();
        values.put("id", car.getId());
        values.put("userId", car.getUserId());
        values.put("country", car.getCountry());
        values.put("license", car.getLicense());
        values.put("brand", car.getBrand());
        values.put("model", car.getModel());
        values.put("year", car.getYear());
        values.put("color", car.getColor());
        values.put("photoUrl", car.getPhotoUrl());
        values.put("status", car.getStatus());
        values.put("latitude", car.getLatitude());
        values.put("longitude", car.getLongitude());
        values.put("carTheftPlace", car.getCarTheftPlace());
        db.insert("car", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /**
     * Null, so the Maybe completes empty, when no user row is stored.
     */
    private ProfileModel readMyProfile() {
        SupportSQLiteDatabase db = appDatabase.getOpenHelper().getReadableDatabase();
        UserEntity user = null;
        // Only the first user row is read, since saveMyProfile keeps the table to one row;
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column.
        try (Cursor c = db.query("SELECT * FROM user")) {
            if (c.moveToFirst()) {
                user = new UserEntity();
                user.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                user.setName(c.getString(c.getColumnIndexOrThrow("name")));
                user.setSurname(c.getString(c.getColumnIndexOrThrow("surname")));
                user.setEmail(c.getString(c.getColumnIndexOrThrow("email")));
                user.setPhotoUrl(c.getString(c.getColumnIndexOrThrow("photoUrl")));
                user.setNotificationRadius(c.getInt(c.getColumnIndexOrThrow("notificationRadius")));
            }
        }
        // No user means no profile, so the car table is not read at all.
        if (user == null) {
            return null;
        }
        List<CarEntity> cars = new ArrayList<>();
        // Collects every car row, not only those whose userId matches the loaded user.
        try (Cursor c = db.query("SELECT * FROM car")) {
            while (c.moveToNext()) {
                CarEntity car = new CarEntity();
                car.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                // isNull is checked first because getLong, getInt and getDouble give 0 for NULL,
                // which would turn an absent value into a real-looking one.
                car.setUserId(c.isNull(c.getColumnIndexOrThrow("userId")) ? null : c.getLong(c.getColumnIndexOrThrow("userId")));
                car.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
                car.setLicense(c.getString(c.getColumnIndexOrThrow("license")));
                car.setBrand(c.getString(c.getColumnIndexOrThrow("brand")));
                car.setModel(c.getString(c.getColumnIndexOrThrow("model")));
                car.setYear(c.getString(c.getColumnIndexOrThrow("year")));
                car.setColor(c.getString(c.getColumnIndexOrThrow("color")));
                car.setPhotoUrl(c.getString(c.getColumnIndexOrThrow("photoUrl")));
                car.setStatus(c.isNull(c.getColumnIndexOrThrow("status")) ? null : c.getInt(c.getColumnIndexOrThrow("status")));
                car.setLatitude(c.isNull(c.getColumnIndexOrThrow("latitude")) ? null : c.getDouble(c.getColumnIndexOrThrow("latitude")));
                car.setLongitude(c.isNull(c.getColumnIndexOrThrow("longitude")) ? null : c.getDouble(c.getColumnIndexOrThrow("longitude")));
                car.setCarTheftPlace(c.getString(c.getColumnIndexOrThrow("carTheftPlace")));
                cars.add(car);
            }
        }
        return new ProfileModel(user, cars);
    }

}
