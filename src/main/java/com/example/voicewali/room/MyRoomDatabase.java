/*
 * Room database base class whose three abstract methods hand out the DAOs for conversation
 * records, translation records and favourite translations; a concrete subclass supplies each one.
 */
package com.example.voicewali.room;

import androidx.room.RoomDatabase;

import com.example.voicewali.room.dao.ConversationRecordDao;
import com.example.voicewali.room.dao.FavouriteTranslationDao;
import com.example.voicewali.room.dao.TranslationRecordDao;

public abstract class MyRoomDatabase extends RoomDatabase {

    public abstract ConversationRecordDao conversationRecordDao();
    public abstract TranslationRecordDao translationRecordDao();
    public abstract FavouriteTranslationDao favouriteTranslationDao();
}
