/*
 * Both functions call the repository's conversation DAO directly, with no dispatching, so they run
 * on whichever thread the caller is on.
 */
package app.tasks

import com.example.voicewali.room.entity.ConversationRecord

/** Clears the stored conversation. */
fun ClearCacheAction(repository: TranslationRepository) {
    repository.conversationRecordDao.deleteAllConversation()
}

/** Deletes the given conversation rows. */
fun SaveRecordsAction(repository: TranslationRepository, records: List<ConversationRecord>) {
    repository.conversationRecordDao.delete(records)
}
