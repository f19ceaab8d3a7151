/*
 * Room database base whose only DAO accessor returns a GiftDao, plus a static instance field for
 * holding a shared database.
 */
package com.prirerex.lite.vibe.app.lib_commons.database;

import androidx.room.RoomDatabase;

import app.dao.GiftDao;

public abstract class ImDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    public static ImDatabase instance;

    public abstract GiftDao getDao();

    public static final class Companion {
    }

}
