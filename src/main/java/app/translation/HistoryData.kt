package app.translation

import com.example.voicewali.room.entity.TranslationRecord

/**
 * One row of the history list: a dated header when [record] is null, else a translation record.
 */
data class HistoryData(
    val record: TranslationRecord?,
    val header: String? = null,
)
