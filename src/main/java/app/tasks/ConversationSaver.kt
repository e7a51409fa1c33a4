/*
 * Trims a conversation record's text and language-code fields in place, so the caller's own object
 * changes, then inserts it through the repository's conversation DAO and returns nothing.
 */
package app.tasks

import com.example.voicewali.room.entity.ConversationRecord

class ConversationSaver(
    private val record: ConversationRecord,
    private val repository: TranslationRepository
) {
    suspend fun save() {
        record.inputString = record.inputString?.trim()
        record.outputString = record.outputString?.trim()
        record.sourceLanguageCode = record.sourceLanguageCode?.trim()
        record.destinationLanguageCode = record.destinationLanguageCode?.trim()
        record.isCurrentUser = record.isCurrentUser

        repository.conversationRecordDao.insert(record)
    }
}
