/*
 * Implements MyRoomDatabase for three tables: translation_history, favourite_translations and
 * conversation_records. createOpenHelper gives RoomOpenHelper a delegate that creates the tables
 * in a new file and drops them on destructive migration. The same delegate checks each live table
 * against an expected TableInfo and attaches the invalidation tracker once a connection is open.
 * Each DAO accessor builds its implementation lazily, once per database instance, using
 * double-checked locking on this object. clearAllTables empties all three tables in one
 * transaction and then compacts the file.
 */
package com.example.voicewali.room

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import com.example.voicewali.room.dao.ConversationRecordDao
import com.example.voicewali.room.dao.ConversationRecordDao_Impl
import com.example.voicewali.room.dao.FavouriteTranslationDao
import com.example.voicewali.room.dao.FavouriteTranslationDao_Impl
import com.example.voicewali.room.dao.TranslationRecordDao
import com.example.voicewali.room.dao.TranslationRecordDao_Impl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

@Suppress("ClassName", "UNCHECKED_CAST")
class MyRoomDatabase_Impl : MyRoomDatabase() {

    @Volatile
    private var _translationRecordDao: TranslationRecordDao? = null

    /**
     * Same lazy, volatile caching, used by favouriteTranslationDao.
     */
    @Volatile
    private var _favouriteTranslationDao: FavouriteTranslationDao? = null

    /**
     * Same lazy, volatile caching, used by conversationRecordDao.
     */
    @Volatile
    private var _conversationRecordDao: ConversationRecordDao? = null

    /**
     * Names the three tables whose writes the tracker watches, so observers of queries on them are
     * told to re-run; no shadow-table or view mappings are supplied.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, MutableSet<String>>(0),
            "translation_history", "favourite_translations", "conversation_records"
        )
    }

    /**
     * Builds the SQLite helper from the configured factory; RoomOpenHelper compares the stored
     * hash and schema version 1, set by Delegate(1), and from that decides whether to create,
     * migrate or only validate before the delegate callbacks run.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                config.context,
                config.name,
                RoomOpenHelper(
                    config,
                    object : RoomOpenHelper.Delegate(1) {
                        // Checks the tables in a fixed order and returns on the first mismatch, so
                        // a broken translation_history hides any fault in the two later tables;
                        // TableInfo.read fetches each column's name, SQL type, NOT NULL flag and
                        // primary-key position from the live file for equals to compare.
                        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                            // Seven columns, matching the translation_history CREATE TABLE in
                            // createAllTables; changing one without the other, or without a
                            // migration, makes validation fail.
                            val _columnsTranslationHistory = HashMap<String, TableInfo.Column>(7)
                            // id is the only primary-key column (position 1); the TEXT columns may
                            // hold NULL, as in their CREATE TABLE definitions.
                            _columnsTranslationHistory["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                            _columnsTranslationHistory["originalText"] = TableInfo.Column("originalText", "TEXT", false, 0, null, 1)
                            _columnsTranslationHistory["translatedText"] = TableInfo.Column("translatedText", "TEXT", false, 0, null, 1)
                            _columnsTranslationHistory["sourceLanguageCode"] = TableInfo.Column("sourceLanguageCode", "TEXT", false, 0, null, 1)
                            _columnsTranslationHistory["destinationLanguageCode"] = TableInfo.Column("destinationLanguageCode", "TEXT", false, 0, null, 1)
                            _columnsTranslationHistory["isFavorite"] = TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1)
                            _columnsTranslationHistory["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1)
                            // Empty sets, so equals passes only if the live table has no foreign
                            // keys and no indices either.
                            val _foreignKeysTranslationHistory = HashSet<Nothing>(0)
                            val _indicesTranslationHistory = HashSet<Nothing>(0)
                            val _infoTranslationHistory =  TableInfo(
                                "translation_history",
                                _columnsTranslationHistory,
                                _foreignKeysTranslationHistory,
                                _indicesTranslationHistory
                            )
                            val _existingTranslationHistory = TableInfo.read(
                                db,
                                "translation_history"
                            )
                            // The message names the table and its entity class and prints both
                            // descriptions; a live translation_history lacking createdAt, for
                            // example, shows six columns under Found against seven under Expected.
                            if (!_infoTranslationHistory.equals(_existingTranslationHistory)) {
                                return   RoomOpenHelper.ValidationResult(
                                    false,
                                    "translation_history(com.example.voicewali.room.entity.TranslationRecord).\n" +
                                        " Expected:\n" + _infoTranslationHistory + "\n" +
                                        " Found:\n" + _existingTranslationHistory
                                )
                            }
                            // Same columns as translation_history except isFavorite, six in all.
                            val _columnsFavouriteTranslations = HashMap<String, TableInfo.Column>(6)
                            _columnsFavouriteTranslations["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                            _columnsFavouriteTranslations["originalText"] = TableInfo.Column("originalText", "TEXT", false, 0, null, 1)
                            _columnsFavouriteTranslations["translatedText"] = TableInfo.Column("translatedText", "TEXT", false, 0, null, 1)
                            _columnsFavouriteTranslations["sourceLanguageCode"] = TableInfo.Column("sourceLanguageCode", "TEXT", false, 0, null, 1)
                            _columnsFavouriteTranslations["destinationLanguageCode"] = TableInfo.Column("destinationLanguageCode", "TEXT", false, 0, null, 1)
                            _columnsFavouriteTranslations["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1)
                            val _foreignKeysFavouriteTranslations = HashSet<Nothing>(0)
                            val _indicesFavouriteTranslations = HashSet<Nothing>(0)
                            val _infoFavouriteTranslations =  TableInfo(
                                "favourite_translations",
                                _columnsFavouriteTranslations,
                                _foreignKeysFavouriteTranslations,
                                _indicesFavouriteTranslations
                            )
                            val _existingFavouriteTranslations = TableInfo.read(
                                db,
                                "favourite_translations"
                            )
                            if (!_infoFavouriteTranslations.equals(_existingFavouriteTranslations)) {
                                return  RoomOpenHelper.ValidationResult(
                                    false,
                                    "favourite_translations(com.example.voicewali.room.entity.FavouriteTranslations).\n" +
                                        " Expected:\n" + _infoFavouriteTranslations + "\n" +
                                        " Found:\n" + _existingFavouriteTranslations
                                )
                            }
                            // id, four nullable TEXT columns and the NOT NULL INTEGER
                            // isCurrentUser.
                            val _columnsConversationRecords = HashMap<String, TableInfo.Column>(6)
                            _columnsConversationRecords["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                            _columnsConversationRecords["inputString"] = TableInfo.Column("inputString", "TEXT", false, 0, null, 1)
                            _columnsConversationRecords["outputString"] = TableInfo.Column("outputString", "TEXT", false, 0, null, 1)
                            _columnsConversationRecords["sourceLanguageCode"] = TableInfo.Column("sourceLanguageCode", "TEXT", false, 0, null, 1)
                            _columnsConversationRecords["destinationLanguageCode"] = TableInfo.Column("destinationLanguageCode", "TEXT", false, 0, null, 1)
                            _columnsConversationRecords["isCurrentUser"] = TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, 1)
                            val _foreignKeysConversationRecords = HashSet<Nothing>(0)
                            val _indicesConversationRecords = HashSet<Nothing>(0)
                            val _infoConversationRecords =TableInfo(
                                "conversation_records",
                                _columnsConversationRecords,
                                _foreignKeysConversationRecords,
                                _indicesConversationRecords
                            )
                            val _existingConversationRecords = TableInfo.read(
                                db,
                                "conversation_records"
                            )
                            if (!_infoConversationRecords.equals(_existingConversationRecords)) {
                                return   RoomOpenHelper.ValidationResult(
                                    false,
                                    "conversation_records(com.example.voicewali.room.entity.ConversationRecord).\n" +
                                        " Expected:\n" + _infoConversationRecords + "\n" +
                                        " Found:\n" + _existingConversationRecords
                                )
                            }
                            // Reached only when all three tables match; a null message marks
                            // success.
                            return   RoomOpenHelper.ValidationResult(
                                true,
                                null
                            )
                        }

                        // Runs only for a new file; IF NOT EXISTS keeps a partly built schema from
                        // raising an error, and AUTOINCREMENT stops ids from being reused after
                        // rows are deleted.
                        override fun createAllTables(db: SupportSQLiteDatabase) {
                            db.execSQL("CREATE TABLE IF NOT EXISTS `translation_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalText` TEXT, `translatedText` TEXT, `sourceLanguageCode` TEXT, `destinationLanguageCode` TEXT, `isFavorite` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
                            db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_translations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalText` TEXT, `translatedText` TEXT, `sourceLanguageCode` TEXT, `destinationLanguageCode` TEXT, `createdAt` INTEGER NOT NULL)")
                            db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanguageCode` TEXT, `destinationLanguageCode` TEXT, `isCurrentUser` INTEGER NOT NULL)")
                            // room_master_table holds one row with the schema hash, which must
                            // equal the first hash string passed to RoomOpenHelper below. INSERT
                            // OR REPLACE overwrites an existing row instead of failing, which
                            // matters because dropAllTables leaves this table in place.
                            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c43544a58ff5653314a2e7f8905434a')")
                        }

                        // Destructive-migration path: drops the three data tables but not
                        // room_master_table, then tells each registered callback that the data is
                        // gone.
                        override fun dropAllTables(db: SupportSQLiteDatabase) {
                            db.execSQL("DROP TABLE IF EXISTS `translation_history`")
                            db.execSQL("DROP TABLE IF EXISTS `favourite_translations`")
                            db.execSQL("DROP TABLE IF EXISTS `conversation_records`")
                            if (mCallbacks != null) {
                                for (_i in mCallbacks.orEmpty()) {
                                    _i.onDestructiveMigration(db)
                                }
                            }
                        }

                        // Forwards first-time creation to each registered callback; it adds no
                        // schema work of its own.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            if (mCallbacks != null) {
                                for (callback in mCallbacks.orEmpty()) {
                                    callback.onCreate(db)
                                }
                            }
                        }

                        // mDatabase has to be set before internalInitInvalidationTracker, which
                        // installs tracking on this connection; user callbacks run last and so see
                        // a database that is already tracked.
                        override fun onOpen(db: SupportSQLiteDatabase) {
                            mDatabase = db
                            internalInitInvalidationTracker(db)
                            if (mCallbacks != null) {
                                for (callback in mCallbacks.orEmpty()){
                                    callback.onOpen(db)
                                }
                            }
                        }

                        // Removes FTS synchronisation triggers from db before any migration step
                        // runs.
                        override fun onPreMigrate(db: SupportSQLiteDatabase) {
                            dropFtsSyncTriggers(db)
                        }

                        override fun onPostMigrate(db: SupportSQLiteDatabase) {
                        }
                    },
                    "1c43544a58ff5653314a2e7f8905434a",
                     "f4b14b04edaa4f3b3697be2ec5340720"
                ),
                false
            )
        )
    }


    // Mark: - Dao
    override fun translationRecordDao(): TranslationRecordDao {
        // The fast path returns the cached DAO without locking; the null re-check inside
        // synchronized means two racing threads still create only one TranslationRecordDao_Impl.
        if (_translationRecordDao != null) {
            return _translationRecordDao!!
        } else {
            synchronized(this) {
                if (_translationRecordDao == null) {
                    _translationRecordDao =TranslationRecordDao_Impl(this)
                }
                return _translationRecordDao!!
            }
        }
    }

    /**
     * Same double-checked pattern, giving one FavouriteTranslationDao_Impl per database instance.
     */
    override fun favouriteTranslationDao(): FavouriteTranslationDao {
        if (_favouriteTranslationDao != null) {
            return _favouriteTranslationDao!!
        } else {
            synchronized(this) {
                if (_favouriteTranslationDao == null) {
                    _favouriteTranslationDao =FavouriteTranslationDao_Impl(this)
                }
                return _favouriteTranslationDao!!
            }
        }
    }

    /**
     * Same double-checked pattern, giving one ConversationRecordDao_Impl per database instance.
     */
    override fun conversationRecordDao(): ConversationRecordDao {
        if (_conversationRecordDao != null) {
            return _conversationRecordDao!!
        } else {
            synchronized(this) {
                if (_conversationRecordDao == null) {
                    _conversationRecordDao =ConversationRecordDao_Impl(this)
                }
                return _conversationRecordDao!!
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports as needed, so
     * Room can check that each of them was supplied when the database was built.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>,List<Class<*>>>()
        _typeConvertersMap[TranslationRecordDao::class.java] = TranslationRecordDao_Impl.getRequiredConverters()
        _typeConvertersMap[FavouriteTranslationDao::class.java] =FavouriteTranslationDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationRecordDao::class.java] =ConversationRecordDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are needed, so the set stays empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Adds no automatic migrations; the spec map argument is not read.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * If a DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back all
     * three tables. The finally block still checkpoints and vacuums. DELETE does not reset
     * AUTOINCREMENT counters, so new ids continue past the old maximum.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `translation_history`")
            db.execSQL("DELETE FROM `favourite_translations`")
            db.execSQL("DELETE FROM `conversation_records`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Copies the write-ahead log fully into the main file before VACUUM; the cursor is
            // closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was
            // nested in a caller's transaction that is still open after endTransaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }
}
