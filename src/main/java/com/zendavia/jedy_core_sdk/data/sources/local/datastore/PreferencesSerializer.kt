/*
 * Converts the stored Preferences model to and from protobuf bytes so a DataStore can persist it,
 * with a fresh Preferences standing in when nothing is stored yet.
 */
package com.zendavia.jedy_core_sdk.data.sources.local.datastore

import androidx.annotation.Keep
import androidx.datastore.core.Serializer
import com.zendavia.jedy_core_sdk.data.models.Preferences
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.protobuf.ProtoBuf

@Keep
internal object PreferencesSerializer : Serializer<Preferences> {

    override suspend fun readFrom(input: InputStream): Preferences {
        // The whole stream is read first because the decoder works on a byte array.
        return ProtoBuf.decodeFromByteArray(Preferences.serializer(), input.readBytes())
    }

    override val defaultValue: Preferences
        get() = Preferences()

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        output.write(
            ProtoBuf.encodeToByteArray(Preferences.serializer(), t)
        )
    }

}
