/*
 * Room entity for a translation_history row, where isFavorite marks favourites. Its hand-written
 * Parcelable writes and reads in the same order: id, both texts, both language codes, isFavorite
 * as 1 or 0, then createdAt.
 */
package com.example.voicewali.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "translation_history")
data class TranslationRecord(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var originalText: String?,
    var translatedText: String?,
    var sourceLanguageCode: String?,
    var destinationLanguageCode: String?,
    var isFavorite: Boolean = false,
    var createdAt: Long = System.currentTimeMillis()
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TranslationRecord> = object : Parcelable.Creator<TranslationRecord> {
                // isFavorite comes back true for any non-zero int, and createdAt is restored
                // rather than reset to the current time.
                override fun createFromParcel(parcel: Parcel) = TranslationRecord(
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0, parcel.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<TranslationRecord>(size)
            }
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(originalText); dest.writeString(translatedText)
        dest.writeString(sourceLanguageCode); dest.writeString(destinationLanguageCode)
        dest.writeInt(if (isFavorite) 1 else 0); dest.writeLong(createdAt)
    }
}
