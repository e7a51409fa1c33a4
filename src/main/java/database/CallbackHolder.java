package database;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class CallbackHolder {
    /**
     * Starts null until a database is stored; readers must check for null.
     */
    public FrameworkSQLiteDatabase callback = null;
}
