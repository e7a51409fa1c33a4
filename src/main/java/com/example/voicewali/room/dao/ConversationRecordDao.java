/*
 * Declares the operations on saved conversation records: a suspending insert (the Continuation
 * parameter is Kotlin's suspend form seen from Java), blocking lookups and deletes, and a Flow of
 * every record.
 */
package com.example.voicewali.room.dao;

import kotlin.coroutines.Continuation;

import androidx.annotation.Keep;

import com.example.voicewali.room.entity.ConversationRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Keep
public interface ConversationRecordDao {

    Object insert(ConversationRecord record, Continuation $completion);

    ConversationRecord getConversationRecord(String id);

    void deleteAllConversation();

    Flow<List<ConversationRecord>> getAllConversationRecords();

    void delete(List<ConversationRecord> recordToDelete);
}
