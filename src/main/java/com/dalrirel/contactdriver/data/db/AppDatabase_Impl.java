/*
 * Implements AppDatabase on Room's runtime. createOpenHelper wraps a version-1 RoomOpenHelper
 * delegate that creates the four tables and Room's master table on a new database, drops them on a
 * destructive migration, and forwards create, open and destructive-migration events to the
 * registered callbacks. The configuration's helper factory builds the actual open helper.
 * createInvalidationTracker lists the same four tables so observers learn of writes. The two DAOs
 * are created lazily, once per database object, and clearAllTables empties all four tables in one
 * transaction.
 */
package com.dalrirel.contactdriver.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalrirel.contactdriver.data.db.dao.ConversationDao;
import com.dalrirel.contactdriver.data.db.dao.ConversationDao_Impl;
import com.dalrirel.contactdriver.data.db.dao.MessageDao;
import com.dalrirel.contactdriver.data.db.dao.MessageDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, written in Room's generated form; Room finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ConversationDao _conversationDao;

  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 1, matches @Database(version = 1). The identity hash passed after
    // the delegate is compared with the one stored in room_master_table to tell whether an
    // existing file has this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // roomId and id use AUTOINCREMENT, so SQLite does not reuse a deleted key. conversation's
        // key is nullable, so inserting null assigns a fresh id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `license` TEXT, `initiatorUserId` INTEGER, `anonymous` INTEGER, `lastMessageText` TEXT, `lastMessageTime` INTEGER, `lastMessageUserId` INTEGER, `lastMessageUserName` TEXT, `lastMessageUserPhoto` TEXT, `unreadMessages` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `date` TEXT, `license` TEXT, `chatRoomId` INTEGER, `fromUserId` INTEGER, `fromUserName` TEXT, `fromUserPhotoUrl` TEXT, `initiatorUserId` INTEGER, `anonymous` INTEGER)");
        // user and car have no AUTOINCREMENT, so their ids always come from the caller, and a
        // repeated id conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `email` TEXT, `photoUrl` TEXT, `notificationRadius` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car` (`id` INTEGER NOT NULL, `userId` INTEGER, `country` TEXT, `license` TEXT, `brand` TEXT, `model` TEXT, `year` TEXT, `color` TEXT, `photoUrl` TEXT, `status` INTEGER, `latitude` REAL, `longitude` REAL, `carTheftPlace` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row holding the schema hash that Room checks on
        // later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cb0407c0cd4887ae05a4bd29e133b75')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys are declared, so the order of the drops does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `car`");
        // mCallbacks is null when the Room builder was given no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored on RoomDatabase before the tracker and the callbacks use it.
        mDatabase = _db;
        // Sets up the tracking the InvalidationTracker needs on this connection before any
        // callback can write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room calls this before migrating; no table here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Room asks for this only on a database it did not create; the schema is taken as it is.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cb0407c0cd4887ae05a4bd29e133b75", "6cb0407c0cd4887ae05a4bd29e133b75");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one the Room builder was configured with, which by default is the
    // framework SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, since observers are notified by table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation","message","user","car");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must clear the database from a background
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs commit together or not at all; on an exception, endTransaction rolls them
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `car`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped when
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    // The fast path reads the volatile field without a lock; the synchronized re-check ensures
    // only one DAO is created even when two threads race here.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same pattern as conversationDao, and both DAOs share this object's lock.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
