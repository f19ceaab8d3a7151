package com.prirerex.lite.vibe.app.lib_commons.database;

import storage.DatabaseBuilder;

import app.dao.GiftDao;

public abstract class ImDatabase extends DatabaseBuilder {
    public static final Companion Companion = new Companion();
    /**
     * Static field with no initializer; it stays null until assigned.
     */
    public static ImDatabase instance;

    public abstract GiftDao getDao();

    public static final class Companion {
    }

}
