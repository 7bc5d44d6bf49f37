package com.dalrirel.contactdriver.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dalrirel.contactdriver.data.db.dao.ConversationDao;
import com.dalrirel.contactdriver.data.db.dao.MessageDao;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.db.entity.MessageEntity;
import com.dalrirel.contactdriver.data.db.entity.UserEntity;

/**
 * The app's Room database. User and car rows have no DAO; AppDbHelper writes them through the open
 * helper.
 */
@Database(entities = {ConversationEntity.class, MessageEntity.class, UserEntity.class, CarEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Version 1 with no exported schema; any change to the entities needs a version bump and
    // either a migration or a destructive fallback.
    public abstract ConversationDao conversationDao();

    public abstract MessageDao messageDao();

}
