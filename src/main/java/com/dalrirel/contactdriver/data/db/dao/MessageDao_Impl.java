/*
 * Implements MessageDao on a RoomDatabase: each write opens its own transaction, which nests
 * inside a caller's runInTransaction, and each read turns cursor rows into MessageEntity objects
 * column by column. Insert and delete statements come from Room's adapters and shared statements,
 * acquired and released around each call so a compiled statement can be reused. Nullable columns
 * are bound as NULL when the getter returns null and read back as null through isNull, so the
 * boxed fields survive a round trip. Reads return null for a missing single row and an empty list
 * when nothing matches.
 */
package com.dalrirel.contactdriver.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrirel.contactdriver.data.db.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the message table, written in Room's generated form. An id of 0 is inserted as NULL,
 * so SQLite assigns the next one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database whose transactions and queries every method uses; it is also handed to each adapter
  // and shared statement so they compile against it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE used by both insert and insertAll.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // Deletes by id only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

  // Clears the whole table for deleteAll().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Clears one room for deleteAll(int), which binds the room id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  // Only builds the statement holders; nothing is compiled or run against the database until a
  // method first uses them.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a message whose id is already stored overwrite that row instead of
        // failing; the column order here fixes the bind indexes 1 to 10 below.
        return "INSERT OR REPLACE INTO `message` (`id`,`content`,`date`,`license`,`chatRoomId`,`fromUserId`,`fromUserName`,`fromUserPhotoUrl`,`initiatorUserId`,`anonymous`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // The id is a primitive long, so unlike the boxed columns that follow it needs no null
        // branch.
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getLicense() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLicense());
        }
        // Boxed integers are bound with bindLong when present, so chat room 7 is stored as 7; a
        // null getter gives SQL NULL, which loadAll(long) never matches because NULL = ? is not
        // true.
        if (value.getChatRoomId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChatRoomId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFromUserId());
        }
        if (value.getFromUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromUserName());
        }
        if (value.getFromUserPhotoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromUserPhotoUrl());
        }
        if (value.getInitiatorUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getInitiatorUserId());
        }
        // anonymous is a boxed number as well, so a missing flag stays NULL rather than becoming
        // 0.
        if (value.getAnonymous() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAnonymous());
        }
      }
    };
    this.__deletionAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Only the id is bound, so two entities with the same id delete the same row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on chatRoomId; rows whose chatRoomId is NULL are never removed by this
        // statement.
        final String _query = "DELETE FROM message WHERE message.chatRoomId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final MessageEntity message) {
    // Room's guard against mixing this blocking call with a suspending transaction; it runs before
    // any transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when the insert returns, so endTransaction in
    // finally commits on success and rolls back when the insert throws.
    try {
      // Returns the row id SQLite reports for the insert, or -1 if no row was inserted.
      final Long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<MessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure partway rolls back the earlier ones;
      // ids come back in list order, and an empty list inserts nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfMessageEntity.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE changed, 0 when no message has that id.
      _total +=__deletionAdapterOfMessageEntity.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so another
    // call can reuse it once this one is done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteAll(final int chatRoomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins; deleteAll(7) removes only rows whose chatRoomId is 7
    // and returns their count.
    _stmt.bindLong(_argIndex, chatRoomId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public MessageEntity load(final long id) {
    final String _sql = "SELECT * FROM message WHERE message.id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query with one argument slot; release in finally
    // gives it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory, so it stays open on the database until the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so a table missing any of these columns throws
      // IllegalArgumentException here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserName");
      final int _cursorIndexOfFromUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserPhotoUrl");
      final int _cursorIndexOfInitiatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorUserId");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final MessageEntity _result;
      // Only the first row is read; when none matches, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setLicense(_cursor.getString(_cursorIndexOfLicense));
        final Integer _tmpChatRoomId;
        // isNull is checked because getInt returns 0 for NULL; without it a message with no room
        // would read back as room 0.
        if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
          _tmpChatRoomId = null;
        } else {
          _tmpChatRoomId = _cursor.getInt(_cursorIndexOfChatRoomId);
        }
        _result.setChatRoomId(_tmpChatRoomId);
        final Integer _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getInt(_cursorIndexOfFromUserId);
        }
        _result.setFromUserId(_tmpFromUserId);
        _result.setFromUserName(_cursor.getString(_cursorIndexOfFromUserName));
        _result.setFromUserPhotoUrl(_cursor.getString(_cursorIndexOfFromUserPhotoUrl));
        final Integer _tmpInitiatorUserId;
        if (_cursor.isNull(_cursorIndexOfInitiatorUserId)) {
          _tmpInitiatorUserId = null;
        } else {
          _tmpInitiatorUserId = _cursor.getInt(_cursorIndexOfInitiatorUserId);
        }
        _result.setInitiatorUserId(_tmpInitiatorUserId);
        final Integer _tmpAnonymous;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        }
        _result.setAnonymous(_tmpAnonymous);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> loadAll() {
    // Reads every message of every room, in whatever order SQLite returns them, since the query
    // has no ORDER BY.
    final String _sql = "SELECT * FROM message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserName");
      final int _cursorIndexOfFromUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserPhotoUrl");
      final int _cursorIndexOfInitiatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorUserId");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setLicense(_cursor.getString(_cursorIndexOfLicense));
        final Integer _tmpChatRoomId;
        if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
          _tmpChatRoomId = null;
        } else {
          _tmpChatRoomId = _cursor.getInt(_cursorIndexOfChatRoomId);
        }
        _item.setChatRoomId(_tmpChatRoomId);
        final Integer _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getInt(_cursorIndexOfFromUserId);
        }
        _item.setFromUserId(_tmpFromUserId);
        _item.setFromUserName(_cursor.getString(_cursorIndexOfFromUserName));
        _item.setFromUserPhotoUrl(_cursor.getString(_cursorIndexOfFromUserPhotoUrl));
        final Integer _tmpInitiatorUserId;
        if (_cursor.isNull(_cursorIndexOfInitiatorUserId)) {
          _tmpInitiatorUserId = null;
        } else {
          _tmpInitiatorUserId = _cursor.getInt(_cursorIndexOfInitiatorUserId);
        }
        _item.setInitiatorUserId(_tmpInitiatorUserId);
        final Integer _tmpAnonymous;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        }
        _item.setAnonymous(_tmpAnonymous);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> loadAll(final long chatRoomId) {
    // Same mapping as loadAll(), limited to one room and likewise unordered; the long argument is
    // bound as is, so 7 matches rows whose chatRoomId is 7.
    final String _sql = "SELECT * FROM message WHERE message.chatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatRoomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserName");
      final int _cursorIndexOfFromUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserPhotoUrl");
      final int _cursorIndexOfInitiatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorUserId");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      // Each row becomes a new MessageEntity, and null columns stay null on its boxed fields.
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setLicense(_cursor.getString(_cursorIndexOfLicense));
        final Integer _tmpChatRoomId;
        if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
          _tmpChatRoomId = null;
        } else {
          _tmpChatRoomId = _cursor.getInt(_cursorIndexOfChatRoomId);
        }
        _item.setChatRoomId(_tmpChatRoomId);
        final Integer _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getInt(_cursorIndexOfFromUserId);
        }
        _item.setFromUserId(_tmpFromUserId);
        _item.setFromUserName(_cursor.getString(_cursorIndexOfFromUserName));
        _item.setFromUserPhotoUrl(_cursor.getString(_cursorIndexOfFromUserPhotoUrl));
        final Integer _tmpInitiatorUserId;
        if (_cursor.isNull(_cursorIndexOfInitiatorUserId)) {
          _tmpInitiatorUserId = null;
        } else {
          _tmpInitiatorUserId = _cursor.getInt(_cursorIndexOfInitiatorUserId);
        }
        _item.setInitiatorUserId(_tmpInitiatorUserId);
        final Integer _tmpAnonymous;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        }
        _item.setAnonymous(_tmpAnonymous);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
