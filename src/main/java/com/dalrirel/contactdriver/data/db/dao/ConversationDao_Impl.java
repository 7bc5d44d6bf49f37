/*
 * Stores and reads conversation rows for a Room database, mapping each ConversationEntity field to
 * one column of the conversation table. Writes use adapters and a shared statement built once in
 * the constructor, and each write runs in its own transaction: it commits only if
 * setTransactionSuccessful is reached, so an exception rolls the write back. Reads bind their
 * arguments into a RoomSQLiteQuery, run it through DBUtil.query, find each column index by name
 * and copy the columns into new entities, turning SQL NULL into Java null. Every public method
 * first calls assertNotSuspendingTransaction on the shared database handle.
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

import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // The one database handle that every method uses for transactions, queries and statement
  // compilation.
  private final RoomDatabase __db;

  // Turns one entity into a replacing insert by binding its ten fields to positional placeholders.
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  // Deletes the row whose roomId matches the entity; the other fields of the entity are not used.
  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __deletionAdapterOfConversationEntity;

  // One compiled statement reused by every deleteAll call; each call acquires it and must release
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is removed and the new
        // row inserted, so inserting an existing conversation overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `conversation` (`roomId`,`license`,`initiatorUserId`,`anonymous`,`lastMessageText`,`lastMessageTime`,`lastMessageUserId`,`lastMessageUserName`,`lastMessageUserPhoto`,`unreadMessages`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
        if (value.getLicense() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLicense());
        }
        if (value.getInitiatorUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInitiatorUserId());
        }
        if (value.getAnonymous() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAnonymous());
        }
        if (value.getLastMessageText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMessageText());
        }
        if (value.getLastMessageTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastMessageTime());
        }
        if (value.getLastMessageUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastMessageUserId());
        }
        if (value.getLastMessageUserName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMessageUserName());
        }
        if (value.getLastMessageUserPhoto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastMessageUserPhoto());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL; load and loadAll read any nonzero value back as true.
        _tmp = value.getUnreadMessages() == null ? null : (value.getUnreadMessages() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__deletionAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `conversation` WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversation";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final ConversationEntity conversationEntity) {
    // Returns the SQLite row id of the stored row. Because setTransactionSuccessful comes before
    // the return, endTransaction in the finally block commits; if the insert throws, it is skipped
    // and the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfConversationEntity.insertAndReturnId(conversationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ConversationEntity> conversationEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in input order. The whole list is written in one
      // transaction, so a failure partway rolls back every row of the batch.
      final List<Long> _result = __insertionAdapterOfConversationEntity.insertAndReturnIdsList(conversationEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ConversationEntity conversationEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no stored row has this roomId.
      _total +=__deletionAdapterOfConversationEntity.handle(conversationEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so the shared statement is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ConversationEntity load(final int roomId) {
    // The int roomId is bound as a long, so a roomId of 7 matches the stored value 7.
    final String _sql = "SELECT * FROM conversation WHERE conversation.roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once by name before reading rows; a column missing from the
      // result throws instead of reading the wrong column.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
      final int _cursorIndexOfInitiatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorUserId");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfLastMessageUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserName");
      final int _cursorIndexOfLastMessageUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserPhoto");
      final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
      final ConversationEntity _result;
      // Only the first row is read; when no conversation has this roomId the method returns null
      // rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new ConversationEntity();
        final Long _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        _result.setRoomId(_tmpRoomId);
        // getString already returns null for a NULL column, so the text columns need no isNull
        // check, unlike the numeric columns, where getLong would give 0.
        _result.setLicense(_cursor.getString(_cursorIndexOfLicense));
        final Long _tmpInitiatorUserId;
        if (_cursor.isNull(_cursorIndexOfInitiatorUserId)) {
          _tmpInitiatorUserId = null;
        } else {
          _tmpInitiatorUserId = _cursor.getLong(_cursorIndexOfInitiatorUserId);
        }
        _result.setInitiatorUserId(_tmpInitiatorUserId);
        final Integer _tmpAnonymous;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        }
        _result.setAnonymous(_tmpAnonymous);
        _result.setLastMessageText(_cursor.getString(_cursorIndexOfLastMessageText));
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        _result.setLastMessageTime(_tmpLastMessageTime);
        final Long _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getLong(_cursorIndexOfLastMessageUserId);
        }
        _result.setLastMessageUserId(_tmpLastMessageUserId);
        _result.setLastMessageUserName(_cursor.getString(_cursorIndexOfLastMessageUserName));
        _result.setLastMessageUserPhoto(_cursor.getString(_cursorIndexOfLastMessageUserPhoto));
        final Integer _tmpUnreadMessages;
        if (_cursor.isNull(_cursorIndexOfUnreadMessages)) {
          _tmpUnreadMessages = null;
        } else {
          _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        }
        // Reverses the Boolean encoding of insert: 1 gives true, 0 gives false, and NULL gives
        // null.
        _result.setUnreadMessages(_tmpUnreadMessages == null ? null : _tmpUnreadMessages != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationEntity> loadAll() {
    // Conversations come back newest lastMessageTime first; SQLite sorts NULL below every value,
    // so rows without a time come last.
    final String _sql = "SELECT * FROM conversation ORDER BY conversation.lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
      final int _cursorIndexOfInitiatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorUserId");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfLastMessageUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserName");
      final int _cursorIndexOfLastMessageUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserPhoto");
      final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
      // The list is sized to the row count up front so it does not regrow while filling.
      final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once; an empty
      // table yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final ConversationEntity _item;
        _item = new ConversationEntity();
        final Long _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
        _item.setLicense(_cursor.getString(_cursorIndexOfLicense));
        final Long _tmpInitiatorUserId;
        if (_cursor.isNull(_cursorIndexOfInitiatorUserId)) {
          _tmpInitiatorUserId = null;
        } else {
          _tmpInitiatorUserId = _cursor.getLong(_cursorIndexOfInitiatorUserId);
        }
        _item.setInitiatorUserId(_tmpInitiatorUserId);
        final Integer _tmpAnonymous;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous);
        }
        _item.setAnonymous(_tmpAnonymous);
        _item.setLastMessageText(_cursor.getString(_cursorIndexOfLastMessageText));
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        _item.setLastMessageTime(_tmpLastMessageTime);
        final Long _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getLong(_cursorIndexOfLastMessageUserId);
        }
        _item.setLastMessageUserId(_tmpLastMessageUserId);
        _item.setLastMessageUserName(_cursor.getString(_cursorIndexOfLastMessageUserName));
        _item.setLastMessageUserPhoto(_cursor.getString(_cursorIndexOfLastMessageUserPhoto));
        final Integer _tmpUnreadMessages;
        if (_cursor.isNull(_cursorIndexOfUnreadMessages)) {
          _tmpUnreadMessages = null;
        } else {
          _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        }
        // Same conversion as in load: any nonzero value reads as true and NULL stays null.
        _item.setUnreadMessages(_tmpUnreadMessages == null ? null : _tmpUnreadMessages != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
