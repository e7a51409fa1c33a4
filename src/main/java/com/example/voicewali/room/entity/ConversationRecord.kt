/*
 * Room entity for one message row of conversation_records that also implements Parcelable by hand.
 * writeToParcel and CREATOR must keep the same field order: id, inputString, outputString, the two
 * language codes, then isCurrentUser as an int.
 */
package com.example.voicewali.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "conversation_records")
data class ConversationRecord(
    @Keep
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var inputString: String?,
    var outputString: String?,
    var sourceLanguageCode: String?,
    var destinationLanguageCode: String?,
    var isCurrentUser: Boolean = false
    ): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationRecord> = object : Parcelable.Creator<ConversationRecord> {
            // Reads follow the constructor's parameter order. Any non-zero int becomes true, so
            // the 1 or 0 written by writeToParcel round-trips.
            override fun createFromParcel(parcel: Parcel) = ConversationRecord(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ConversationRecord>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(inputString); dest.writeString(outputString); dest.writeString(sourceLanguageCode); dest.writeString(destinationLanguageCode); dest.writeInt(if (isCurrentUser) 1 else 0)
    }

    override fun describeContents() = 0
}
