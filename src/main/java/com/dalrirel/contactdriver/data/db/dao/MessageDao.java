/*
 * Declares the Room queries for the message table: replacing inserts, single and bulk deletes, and
 * lookups by id, by chat room or of every row.
 */
package com.dalrirel.contactdriver.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalrirel.contactdriver.data.db.entity.MessageEntity;

import java.util.List;

@Dao
public interface MessageDao {
    /**
     * A stored message that clashes on a key is replaced; returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(MessageEntity message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MessageEntity> messages);

    @Delete
    int delete(MessageEntity message);

    @Query("DELETE FROM message")
    int deleteAll();

    /**
     * Removes only one chat room's messages and returns how many were deleted.
     */
    @Query("DELETE FROM message WHERE message.chatRoomId = :chatRoomId")
    int deleteAll(int chatRoomId);

    @Query("SELECT * FROM message WHERE message.id = :id")
    MessageEntity load(long id);

    @Query("SELECT * FROM message")
    List<MessageEntity> loadAll();

    @Query("SELECT * FROM message WHERE message.chatRoomId = :chatRoomId")
    List<MessageEntity> loadAll(long chatRoomId);

}
