/*
 * Writes, reads and deletes conversation_records rows for ConversationRecordDao, mapping the six
 * fields of each ConversationRecord to columns and back. The constructor builds three reusable
 * statements over one RoomDatabase: an insert-or-replace, a delete by id, and a delete of the
 * whole table. Insert runs as a suspending call inside a transaction. The bulk delete, the clear
 * and the single-record lookup block the calling thread, and the list query returns a Flow that
 * re-reads the table whenever Room reports a change to conversation_records. The insert binds the
 * same six columns, in the same order, that both readers parse.
 */
package com.example.voicewali.room.dao;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import com.example.voicewali.room.entity.ConversationRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationRecordDao_Impl implements ConversationRecordDao {
  // Database that every adapter, statement and query below runs against; all transactions begin
  // and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationRecord> __insertionAdapterOfConversationRecord;

  private final EntityDeletionOrUpdateAdapter<ConversationRecord> __deletionAdapterOfConversationRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversation;

  public ConversationRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationRecord = new EntityInsertionAdapter<ConversationRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record whose id is 0 is not stored under
        // the key 0; OR REPLACE makes a row that clashes on a unique column overwrite the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `conversation_records` (`id`,`inputString`,`outputString`,`sourceLanguageCode`,`destinationLanguageCode`,`isCurrentUser`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationRecord entity) {
        statement.bindLong(1, entity.getId());
        // Each text field is bound as SQL NULL when the Java value is null and as text otherwise;
        // the readers below map NULL back to null.
        if (entity.getInputString() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInputString());
        }
        if (entity.getOutputString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOutputString());
        }
        if (entity.getSourceLanguageCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSourceLanguageCode());
        }
        if (entity.getDestinationLanguageCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDestinationLanguageCode());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isCurrentUser() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfConversationRecord = new EntityDeletionOrUpdateAdapter<ConversationRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by id, so the other fields of the passed record play no part in
        // choosing which row is removed.
        return "DELETE FROM `conversation_records` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationRecord entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM conversation_records";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field maps to a plain integer or text column.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ConversationRecord translationRecord,
      final Continuation $completion) {
    // The argument true asks Room to run the callable inside a transaction; because this is a
    // suspend call seen from Java, the returned Object is either the row id or Kotlin's suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite row id of the inserted row, which becomes the
          // coroutine's result once boxed to Long.
          final long _result = __insertionAdapterOfConversationRecord.insertAndReturnId(translationRecord);
          // endTransaction commits only when this line has run; if the insert throws, the line is
          // skipped and the transaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<ConversationRecord> recordToDelete) {
    // Blocking call on the caller's thread; Room rejects it when it is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records are deleted in one transaction, so if any delete throws, none of them take
      // effect; an empty list deletes nothing, and a record whose id has no row is passed over
      // without error.
      __deletionAdapterOfConversationRecord.handleMultiple(recordToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllConversation() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed from the shared holder and handed back in the outer
    // finally, so it is returned even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversation.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllConversation.release(_stmt);
    }
  }

  @Override
  public Flow<List<ConversationRecord>> getAllConversationRecords() {
    // There is no ORDER BY, so the emitted list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM conversation_records";
    // The pooled query object takes no bind arguments and lives as long as the Flow does, because
    // the Flow reuses it for every re-read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each read runs outside a transaction; the table-name array tells Room which
    // table's changes trigger a new run of call and a new list emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"conversation_records"}, new Callable<List<ConversationRecord>>() {
      @Override
      public void finalize() {
        // The Flow may run call many times, so the pooled query is returned only when this
        // callable is collected, not after the first read.
        _statement.release();
      }

      @Override
      @NonNull
      public List<ConversationRecord> call() throws Exception {
        // A fresh cursor is opened for each emission and closed in finally, so each re-query frees
        // its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws rather
          // than reading a wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
          final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLanguageCode");
          final int _cursorIndexOfIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUser");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ConversationRecord> _result = new ArrayList<ConversationRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpSourceLanguageCode;
            if (_cursor.isNull(_cursorIndexOfSourceLanguageCode)) {
              _tmpSourceLanguageCode = null;
            } else {
              _tmpSourceLanguageCode = _cursor.getString(_cursorIndexOfSourceLanguageCode);
            }
            final String _tmpDestinationLanguageCode;
            if (_cursor.isNull(_cursorIndexOfDestinationLanguageCode)) {
              _tmpDestinationLanguageCode = null;
            } else {
              _tmpDestinationLanguageCode = _cursor.getString(_cursorIndexOfDestinationLanguageCode);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUser);
            // Any non-zero stored value counts as the current user: 1 or 2 give true, and 0 gives
            // false.
            _tmpIsCurrentUser = _tmp != 0;
            _item = new ConversationRecord(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpIsCurrentUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public ConversationRecord getConversationRecord(final String id) {
    // The id is bound as a string; a null id binds NULL, and because id = NULL is never true, the
    // method then returns null.
    final String _sql = "SELECT * FROM conversation_records WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
      final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLanguageCode");
      final int _cursorIndexOfIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUser");
      final ConversationRecord _result;
      // Only the first row is read; when no row matches, the result is null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInputString;
        if (_cursor.isNull(_cursorIndexOfInputString)) {
          _tmpInputString = null;
        } else {
          _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
        }
        final String _tmpOutputString;
        if (_cursor.isNull(_cursorIndexOfOutputString)) {
          _tmpOutputString = null;
        } else {
          _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
        }
        final String _tmpSourceLanguageCode;
        if (_cursor.isNull(_cursorIndexOfSourceLanguageCode)) {
          _tmpSourceLanguageCode = null;
        } else {
          _tmpSourceLanguageCode = _cursor.getString(_cursorIndexOfSourceLanguageCode);
        }
        final String _tmpDestinationLanguageCode;
        if (_cursor.isNull(_cursorIndexOfDestinationLanguageCode)) {
          _tmpDestinationLanguageCode = null;
        } else {
          _tmpDestinationLanguageCode = _cursor.getString(_cursorIndexOfDestinationLanguageCode);
        }
        final boolean _tmpIsCurrentUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUser);
        _tmpIsCurrentUser = _tmp != 0;
        _result = new ConversationRecord(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpIsCurrentUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow query, this one-shot query goes back to the pool as soon as its cursor is
      // closed.
      _statement.release();
    }
  }
}
