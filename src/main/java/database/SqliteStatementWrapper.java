/*
 * Adapts an Android SQLiteStatement to the SqliteStatement interface by passing it to the
 * SeekBarListener superclass and forwarding writes to it.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import app.db.SqliteStatement;

public final class SqliteStatementWrapper extends SeekBarListener implements SqliteStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row's ID, or -1 if the insert failed.
        return statement.executeInsert();
    }
}
