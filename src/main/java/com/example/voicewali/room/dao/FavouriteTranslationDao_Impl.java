/*
 * Keeps favourite translations in the favourite_translations table: inserting, updating, deleting
 * one, several or all rows, and reading them back as FavouriteTranslations objects. The
 * constructor prepares an insert-or-replace adapter, a delete-by-id adapter and three shared
 * statements (update by id, delete by id, delete every row) that later calls borrow and return.
 * Every write runs through CoroutinesRoom.execute as a suspending call wrapped in a transaction.
 * The list read and the single-record read are Flows that re-run on any change to the table, while
 * the lookup by field values blocks the calling thread. Each row's six columns are bound and
 * parsed in one order: id, original text, translated text, source code, destination code and
 * createdAt.
 */
package com.example.voicewali.room.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import com.example.voicewali.room.entity.FavouriteTranslations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteTranslationDao_Impl implements FavouriteTranslationDao {
  // Database that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteTranslations> __insertionAdapterOfFavouriteTranslations;

  private final EntityDeletionOrUpdateAdapter<FavouriteTranslations> __deletionAdapterOfFavouriteTranslations;

  // Compiled once and reused: each caller acquires it, binds fresh arguments, runs it and releases
  // it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslationDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public FavouriteTranslationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteTranslations = new EntityInsertionAdapter<FavouriteTranslations>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new favourite is not stored under the key 0; OR
        // REPLACE overwrites a clashing row instead of failing.
        return "INSERT OR REPLACE INTO `favourite_translations` (`id`,`originalText`,`translatedText`,`sourceLanguageCode`,`destinationLanguageCode`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavouriteTranslations entity) {
        statement.bindLong(1, entity.getId());
        // A null text value is bound as SQL NULL and comes back as null when read.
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
        // createdAt is stored as a 64-bit integer; getAllFavourites sorts on this column.
        statement.bindLong(6, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfFavouriteTranslations = new EntityDeletionOrUpdateAdapter<FavouriteTranslations>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id of the passed entity decides which row is deleted.
        return "DELETE FROM `favourite_translations` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavouriteTranslations entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateTranslationDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters 1 to 5 are the new field values in SET order, and parameter 6 is the id of
        // the row to change; updateTranslationDetails binds them in exactly that order.
        final String _query = "UPDATE favourite_translations SET originalText = ?, translatedText = ?, sourceLanguageCode = ?, destinationLanguageCode = ? , createdAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favourite_translations WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this statement removes every favourite in the table.
        final String _query = "DELETE FROM favourite_translations";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field is a plain integer or text column.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final FavouriteTranslations translationHistory,
      final Continuation $completion) {
    // true asks Room to run the callable in a transaction; the method suspends and resumes with
    // the new row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives the SQLite row id of the row just written; when OR REPLACE overwrote a clashing
          // row, it is the id of the replacement row.
          final long _result = __insertionAdapterOfFavouriteTranslations.insertAndReturnId(translationHistory);
          // Without this call, endTransaction rolls the insert back; an exception skips it for
          // that reason.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSingle(final FavouriteTranslations translationHistory,
      final Continuation $completion) {
    // Resumes with Unit, since a delete has no result to hand back here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row whose id equals the entity's id; a missing row is not an error.
          __deletionAdapterOfFavouriteTranslations.handle(translationHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMultiple(final List<FavouriteTranslations> notes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is deleted in one transaction, so a failure part-way rolls back the
          // rows already deleted; an empty list changes nothing.
          __deletionAdapterOfFavouriteTranslations.handleMultiple(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTranslationDetails(final String newInputString, final String newOutputString,
      final String newSourceLanCode, final String newDestLanCode, final int id,
      final long createdDate, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrowed from the shared holder before binding and given back in the outer finally,
        // whether or not the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslationDetails.acquire();
        int _argIndex = 1;
        // A null string is bound as SQL NULL, which clears that column on the matched row.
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
        // For example, createdDate 1000 and id 7 bind as parameters 5 and 6, giving "createdAt =
        // 1000 WHERE id = 7".
        _stmt.bindLong(_argIndex, createdDate);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // An id that matches no row updates nothing and raises no error.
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

  @Override
  public Flow<List<FavouriteTranslations>> getAllFavourites() {
    // Newest first by createdAt: rows with createdAt 100, 300 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT * FROM favourite_translations ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call and emits a new list whenever favourite_translations changes, so the
    // inserts, updates and deletes in this class reach collectors without another call.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favourite_translations"}, new Callable<List<FavouriteTranslations>>() {
      @Override
      public void finalize() {
        // Because the Flow reuses the pooled query for every re-run, it is released only when the
        // callable is collected.
        _statement.release();
      }

      @Override
      @NonNull
      public List<FavouriteTranslations> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
          final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
          final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
          final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLanguageCode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Sized to the row count; an empty table emits an empty list.
          final List<FavouriteTranslations> _result = new ArrayList<FavouriteTranslations>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavouriteTranslations _item;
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
            final long _tmpCreatedAt;
            // Read as a long to match the bindLong used when the row was written.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new FavouriteTranslations(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpCreatedAt);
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
  public Flow<FavouriteTranslations> getTranslationRecord(final int id) {
    final String _sql = "SELECT * FROM favourite_translations WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flow is built, so every re-run looks up the same row.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favourite_translations"}, new Callable<FavouriteTranslations>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public FavouriteTranslations call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
          final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
          final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
          final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLanguageCode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final FavouriteTranslations _result;
          // Emits null when no row has this id, including after the row is deleted while the Flow
          // is being collected.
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
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new FavouriteTranslations(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object deleteNoteById(final int it, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteById.acquire();
        int _argIndex = 1;
        // Deletes by a bare id, without needing a full entity; an unknown id deletes nothing.
        _stmt.bindLong(_argIndex, it);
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

  @Override
  public Object deleteAllHistory(final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is returned in the outer finally even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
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
          __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public FavouriteTranslations getTranslationRecordByFields(final String originalText,
      final String translatedText, final String sourceLanguageCode,
      final String destinationLanguageCode) {
    // Matches case-insensitively on all four text fields and stops at the first hit, so "Hello"
    // finds a stored "hello" when the other three fields also match. SQLite's built-in LOWER folds
    // only ASCII letters, so non-ASCII capitals still compare by case.
    final String _sql = "SELECT * FROM favourite_translations WHERE LOWER(originalText) = LOWER(?) AND LOWER(translatedText) = LOWER(?) AND LOWER(sourceLanguageCode) = LOWER(?) AND LOWER(destinationLanguageCode) = LOWER(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds NULL, and a comparison against NULL is never true, so any null
    // argument makes the method return null; rows holding NULL in a compared column are likewise
    // never found.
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
    // Blocking call on the caller's thread; Room rejects it when it is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfSourceLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguageCode");
      final int _cursorIndexOfDestinationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLanguageCode");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final FavouriteTranslations _result;
      // Only the first row is read (LIMIT 1 allows no more); no match gives null.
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
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new FavouriteTranslations(_tmpId,_tmpOriginalText,_tmpTranslatedText,_tmpSourceLanguageCode,_tmpDestinationLanguageCode,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query is returned to the pool as soon as its cursor is closed.
      _statement.release();
    }
  }
}
