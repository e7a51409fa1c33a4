/*
 * Implements the data-access interface for the `translation_history` table in a Room database.
 * Each row holds an id, original and translated text, two language codes, a favorite flag and a
 * creation time. The constructor builds every adapter and reusable statement once against the same
 * database. Each suspend write passes a Callable to CoroutinesRoom.execute, opens a transaction,
 * runs one write and commits only if the write returns normally. The two list queries return Flows
 * that re-read the table after it changes, while the two single-record lookups block the calling
 * thread and return null when nothing matches.
 */
package com.example.voicewali.room.dao;

import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;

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

import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.voicewali.room.entity.TranslationRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationRecordDao_Impl implements TranslationRecordDao {
  // Database that every statement and query runs against, and the owner of the transactions each
  // write opens and ends.
  private final RoomDatabase __db;

  // Builds and binds the insert-or-replace statement; only insert uses it.
  private final EntityInsertionAdapter<TranslationRecord> __insertionAdapterOfTranslationRecord;

  // Deletes by id alone, so every other field of the records passed to deleteMultiple is ignored.
  private final EntityDeletionOrUpdateAdapter<TranslationRecord> __deletionAdapterOfTranslationRecord;

  // Each SharedSQLiteStatement keeps one compiled statement that acquire hands out and release
  // takes back, so repeated calls reuse it instead of compiling the SQL again; every method below
  // pairs acquire with release in a finally block to keep that cycle working.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslationDetails;

  // Variant of the details update that also writes isFavorite; the _1 suffix keeps it apart from
  // the overload that leaves the flag alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslationDetails_1;

  // Despite its name, the value written is whatever flag the caller binds; only the WHERE clause
  // is fixed to rows currently flagged 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllFavoritesToFalse;

  public TranslationRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclasses below supply only SQL text and binding; Room's base classes handle
    // compiling and running the statement.
    this.__insertionAdapterOfTranslationRecord = new EntityInsertionAdapter<TranslationRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database chooses the key; any other id
        // is written as given, and with OR REPLACE it overwrites a row that conflicts on a unique
        // key such as an existing id.
        return "INSERT OR REPLACE INTO `translation_history` (`id`,`originalText`,`translatedText`,`sourceLanguageCode`,`destinationLanguageCode`,`isFavorite`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationRecord entity) {
        // The id is bound as it is here; the nullif in the SQL, not this code, handles the 0 case.
        statement.bindLong(1, entity.getId());
        // Each nullable text column gets SQL NULL when its getter returns null, so bindString is
        // never given null.
        if (entity.getOriginalText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOriginalText());
        }
        if (entity.getTranslatedText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTranslatedText());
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
        // Booleans are stored as 1 or 0; the readers below map any nonzero value back to true.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // createdAt is stored unchanged, and getAllTranslations sorts on it.
        statement.bindLong(7, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfTranslationRecord = new EntityDeletionOrUpdateAdapter<TranslationRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `translation_history` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationRecord entity) {
        // The single placeholder in the DELETE is the id, so two records with the same id delete
        // the same row.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the flag as 1 or 0, and parameter 2 is the id.
        final String _query = "UPDATE translation_history SET isFavorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM translation_history WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM translation_history";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTranslationDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter order is the order bound in the first updateTranslationDetails: four texts at
        // 1 to 4, createdAt at 5, id at 6. isFavorite is not in the SET list, so it keeps its
        // stored value.
        final String _query = "UPDATE translation_history SET originalText = ?, translatedText = ?, sourceLanguageCode = ?, destinationLanguageCode = ?,createdAt=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTranslationDetails_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same update with isFavorite added at position 5, which shifts createdAt to 6 and id to
        // 7.
        final String _query = "UPDATE translation_history SET originalText = ?, translatedText = ?, sourceLanguageCode = ?, destinationLanguageCode = ?, isFavorite = ?,createdAt=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllFavoritesToFalse = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose flag is currently 1 are touched; rows at 0 or NULL stay as they are.
        final String _query = "UPDATE translation_history SET isFavorite = ? WHERE isFavorite = 1";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId through the continuation; the single insert runs
  // inside a transaction, so a failure rolls back instead of leaving a partial write.
  @Override
  public Object insert(final TranslationRecord translationRecord,
      final Continuation<? super Long> $completion) {
    // The true argument asks CoroutinesRoom to run the Callable as a transactional write, off the
    // caller's coroutine, and resume it with the result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, write, setTransactionSuccessful, then endTransaction in finally: the commit
        // happens only when the write returns normally, and an exception skips
        // setTransactionSuccessful, so endTransaction rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTranslationRecord.insertAndReturnId(translationRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets the flag on the row with the given id; an id with no row changes nothing and raises no
  // error.
  @Override
  public Object updateFavorite(final boolean isFav, final int id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
        int _argIndex = 1;
        // A true flag is written as 1, false as 0.
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The outer finally returns the shared statement even when the transaction throws, so the
        // next caller can acquire it again.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFavorite.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the row with this id, if any; an id with no row is a no-op.
  @Override
  public Object deleteNoteById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteNoteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every record in the list by its id inside one transaction, so either all deletions
  // commit or, on an exception, none do; an empty list deletes nothing.
  @Override
  public Object deleteMultiple(final List<TranslationRecord> notes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once for each record in the list.
          __deletionAdapterOfTranslationRecord.handleMultiple(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table in one statement inside a transaction; on an empty table it changes nothing.
  @Override
  public Object deleteAllHistory(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            // Both list Flows watch this table, so after the commit they re-run their queries and
            // emit an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Rewrites the text, language and time columns of one row and leaves its favorite flag
  // untouched; an id with no row changes nothing.
  @Override
  public Object updateTranslationDetails(final String newInputString, final String newOutputString,
      final String newSourceLanCode, final String newDestLanCode, final int id,
      final long createdDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslationDetails.acquire();
        int _argIndex = 1;
        // Any null argument is stored as SQL NULL rather than being skipped, so passing null
        // clears that column.
        if (newInputString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newInputString);
        }
        _argIndex = 2;
        if (newOutputString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newOutputString);
        }
        _argIndex = 3;
        if (newSourceLanCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newSourceLanCode);
        }
        _argIndex = 4;
        if (newDestLanCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newDestLanCode);
        }
        _argIndex = 5;
        // createdAt is overwritten with the caller's value, so an edited record can move within
        // the createdAt DESC order of getAllTranslations.
        _stmt.bindLong(_argIndex, createdDate);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTranslationDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overload that also writes the favorite flag, taking it as a nullable Boolean.
  @Override
  public Object updateTranslationDetails(final String newInputString, final String newOutputString,
      final String newSourceLanCode, final String newDestLanCode, final Boolean newIsFavourite,
      final int id, final long createdDate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslationDetails_1.acquire();
        int _argIndex = 1;
        if (newInputString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newInputString);
        }
        _argIndex = 2;
        if (newOutputString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newOutputString);
        }
        _argIndex = 3;
        if (newSourceLanCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newSourceLanCode);
        }
        _argIndex = 4;
        if (newDestLanCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newDestLanCode);
        }
        _argIndex = 5;
        // The nullable Boolean goes through a nullable Integer: null binds SQL NULL, true binds 1
        // and false binds 0.
        final Integer _tmp;
        if (newIsFavourite == null) {
          _tmp = null;
        } else {
          _tmp = newIsFavourite ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, createdDate);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTranslationDetails_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Rewrites the flag of every row currently flagged 1 in one statement; with isFav false this
  // clears all favorites, and with isFav true the rows keep 1.
  @Override
  public Object updateAllFavoritesToFalse(final boolean isFav,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllFavoritesToFalse.acquire();
        int _argIndex = 1;
        // Parameter 1 is the only placeholder; the 1 in the WHERE clause is a literal.
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAllFavoritesToFalse.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds its SQL on each call because the number of placeholders depends on ids.size(), so no
  // shared statement can serve it.
  @Override
  public Object updateTranslationDelFav(final boolean isFav, final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE translation_history SET isFavorite = ? WHERE id IN (");
        final int _inputSize = ids.size();
        // one "?" placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Worked example: isFav true and ids [3, 7] give the SQL ending in IN (?,?). Position 1
        // gets 1, position 2 gets 3 and position 3 gets 7.
        int _argIndex = 1;
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Each Integer is unboxed for bindLong, so a null element in ids throws a
        // NullPointerException before the transaction begins.
        for (Integer _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // All rows in the list change together in one statement, so a failure leaves none of them
        // updated.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same SQL, binding and transaction as updateTranslationDelFav; the two differ only in name.
  @Override
  public Object updateDeleteAllFavorite(final boolean isFav, final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE translation_history SET isFavorite = ? WHERE id IN (");
        final int _inputSize = ids.size();
        // one "?" placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The flag always takes position 1, and the ids follow from position 2 in list order.
        int _argIndex = 1;
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        for (Integer _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits every record, newest createdAt first; rows with equal createdAt come out in no order
  // fixed by the SQL.
  @Override
  public Flow<List<TranslationRecord>> getAllTranslations() {
    final String _sql = "SELECT * FROM translation_history ORDER BY createdAt DESC";
    // Acquired once, when the Flow is created, and reused by every re-run of call(); it is
    // released only in finalize, after the Callable is no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // re-runs the query whenever translation_history changes
    return CoroutinesRoom.createFlow(__db, false, new String[] {"translation_history"}, new Callable<List<TranslationRecord>>() {
      @Override
      @NonNull
      public List<TranslationRecord> call() throws Exception {
        // The query runs without a cancellation signal and without copying the cursor; the cursor
        // is closed in finally, so no emission leaves one open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns in SELECT * does not matter to
          // the mapping below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndex(_cursor, "originalText");
          final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndex(_cursor, "translatedText");
          final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndex(_cursor, "sourceLanguageCode");
          final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndex(_cursor, "destinationLanguageCode");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          // The list is sized from the row count, so it is not resized while the loop fills it.
          final List<TranslationRecord> _result = new ArrayList<TranslationRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslationRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpOriginalText;
            if (_cursor.isNull(_cursorIndexOfOriginalText)) {
              _tmpOriginalText = null;
            } else {
              _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
            }
            final String _tmpTranslatedText;
            if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
              _tmpTranslatedText = null;
            } else {
              _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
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
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored value, not just 1, reads as true.
            _tmpIsFavorite = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Argument order follows the constructor of TranslationRecord, which matches the
            // table's column order.
            _item = new TranslationRecord(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpIsFavorite,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one row by id; returns null when no row matches.
  @Override
  public TranslationRecord getTranslationRecord(final int id) {
    final String _sql = "SELECT * FROM translation_history WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room check that this blocking read is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndex(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndex(_cursor, "translatedText");
      final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndex(_cursor, "sourceLanguageCode");
      final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndex(_cursor, "destinationLanguageCode");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final TranslationRecord _result;
      // Only the first row is read, and a cursor with no rows leads to the null result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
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
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new TranslationRecord(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpIsFavorite,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, unlike the Flow queries, where the
      // query outlives each read.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of the first row whose four text fields all match the arguments without regard
  // to letter case; returns null when none does.
  @Override
  public TranslationRecord getTranslationRecordByFields(final String originalText,
      final String translatedText, final String sourceLanguageCode,
      final String destinationLanguageCode) {
    // LOWER on both sides makes "Hello" match a stored "hello". A null argument becomes
    // LOWER(NULL), which is NULL, and a comparison with NULL is never true, so any null argument
    // finds no row. LIMIT 1 keeps one row when several match.
    final String _sql = "SELECT * FROM translation_history WHERE LOWER(originalText) = LOWER(?) AND LOWER(translatedText) = LOWER(?) AND LOWER(sourceLanguageCode) = LOWER(?) AND LOWER(destinationLanguageCode) = LOWER(?) LIMIT 1";
    // The 4 is the number of placeholders bound below, in the order they appear in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (originalText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originalText);
    }
    _argIndex = 2;
    if (translatedText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, translatedText);
    }
    _argIndex = 3;
    if (sourceLanguageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceLanguageCode);
    }
    _argIndex = 4;
    if (destinationLanguageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationLanguageCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndex(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndex(_cursor, "translatedText");
      final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndex(_cursor, "sourceLanguageCode");
      final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndex(_cursor, "destinationLanguageCode");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final TranslationRecord _result;
      // With LIMIT 1, the cursor holds at most one row.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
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
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new TranslationRecord(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpIsFavorite,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the records whose flag equals isFav, in no order fixed by the SQL, and emits again after
  // each change to the table.
  @Override
  public Flow<List<TranslationRecord>> getAllFavoriteItems(final boolean isFav) {
    final String _sql = "SELECT * FROM translation_history WHERE isFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFav ? 1 : 0;
    // Bound once here, before the Flow exists, so every re-run filters by this same flag; a
    // different flag needs a new call.
    _statement.bindLong(_argIndex, _tmp);
    // re-runs the query whenever translation_history changes
    return CoroutinesRoom.createFlow(__db, false, new String[] {"translation_history"}, new Callable<List<TranslationRecord>>() {
      @Override
      @NonNull
      public List<TranslationRecord> call() throws Exception {
        // Each emission opens a fresh cursor on the same bound query and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndex(_cursor, "originalText");
          final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndex(_cursor, "translatedText");
          final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndex(_cursor, "sourceLanguageCode");
          final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndex(_cursor, "destinationLanguageCode");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final List<TranslationRecord> _result = new ArrayList<TranslationRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslationRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpOriginalText;
            if (_cursor.isNull(_cursorIndexOfOriginalText)) {
              _tmpOriginalText = null;
            } else {
              _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
            }
            final String _tmpTranslatedText;
            if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
              _tmpTranslatedText = null;
            } else {
              _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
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
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new TranslationRecord(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpIsFavorite,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query bound with isFav only once this Callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  // Empty because no column needs a type converter: the boolean maps to an integer here, and every
  // other field is a string or a number.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
