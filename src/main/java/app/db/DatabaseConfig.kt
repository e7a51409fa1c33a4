/*
 * Groups a context, nullable name, open-helper callback and multi-instance flag for one database.
 */
package app.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,

    val multiInstance: Boolean
)
