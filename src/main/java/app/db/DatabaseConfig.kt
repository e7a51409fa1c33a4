package app.db

import android.content.Context
import androidx.room.C_2

/**
 * Settings bundle for opening a database; callback and multiInstance are passed through unchanged.
 */
class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: C_2,

    val multiInstance: Boolean
)
