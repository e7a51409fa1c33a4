/*
 * Room entity for a row of favourite_translations, parcelled by hand field by field. writeToParcel
 * and createFromParcel use the same order, ending with createdAt as a long.
 */
package com.example.voicewali.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "favourite_translations")
data class FavouriteTranslations(
    @Keep
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var originalText: String?,
    var translatedText: String?,
    var sourceLanguageCode: String?,
    var destinationLanguageCode: String?,
    var createdAt: Long = System.currentTimeMillis()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteTranslations> = object : Parcelable.Creator<FavouriteTranslations> {
            // createdAt is read back explicitly, so a rebuilt object keeps its stored time rather
            // than the constructor default of the current time.
            override fun createFromParcel(parcel: Parcel) = FavouriteTranslations(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<FavouriteTranslations>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added to the constructor needs a matching write here and a read in CREATOR, at the
     * same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(originalText); dest.writeString(translatedText)
        dest.writeString(sourceLanguageCode); dest.writeString(destinationLanguageCode); dest.writeLong(createdAt)
    }
}
