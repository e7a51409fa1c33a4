/*
 * Exposes one protobuf-backed Preferences DataStore, file settings.pb, on any Context.
 */
package com.zendavia.jedy_core_sdk.data.sources.local.datastore

import android.content.Context
import androidx.datastore.dataStore

val Context.zendaViaPreferences by dataStore(
    fileName = "settings.pb",
    serializer = PreferencesSerializer
)
