/*
 * Declares Room's queries for the conversation table: inserts that overwrite a row with a clashing
 * key, a delete by entity, a full clear, and reads of one conversation by roomId or of the whole
 * table.
 */
package com.dalrirel.contactdriver.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;

import java.util.List;

@Dao
public interface ConversationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ConversationEntity conversationEntity);

    /**
     * When one list holds two entries with the same key, the later one replaces the earlier.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ConversationEntity> conversationEntityList);

    @Delete
    int delete(ConversationEntity conversationEntity);

    @Query("DELETE FROM conversation")
    int deleteAll();

    /**
     * Returns null when no conversation has this roomId.
     */
    @Query("SELECT * FROM conversation WHERE conversation.roomId = :roomId")
    ConversationEntity load(int roomId);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM conversation ORDER BY conversation.lastMessageTime DESC")
    List<ConversationEntity> loadAll();
}
