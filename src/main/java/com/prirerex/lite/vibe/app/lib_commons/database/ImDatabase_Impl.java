/*
 * Room database implementation at schema version 1, built around one tracked table.
 * createOpenHelper wraps a RoomOpenHelper delegate and hands it to the configured SQLite open
 * helper factory; the delegate creates, drops, validates and opens the schema. The invalidation
 * tracker watches the same table name, clearAllTables empties it, and getDao lazily builds one
 * ConversationDaoImpl that every caller shares. The two hashes passed with the delegate let Room
 * detect a stored schema that differs from the one this code expects.
 */
package com.prirerex.lite.vibe.app.lib_commons.database;

import StringDecoder.StringDecoder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import messages.CallStatus;
import app.dao.ConversationDaoImpl;
import app.dao.GiftDao;
import columns.ColumnMaps;
import converter.PayCacheKey;

import androidx.room.util.DBUtil;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImDatabase_Impl extends ImDatabase {
    /**
     * Volatile, so the unlocked first check in getDao sees a fully built DAO.
     */
    public volatile ConversationDaoImpl _conversationDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables and no view-to-table links are declared.
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map1, StringDecoder.decode("gaohn_ussc_tsorepi"));
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list means Room has no automatic migrations to apply.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper repository = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it discards the existing schema, for example during a
                // destructive migration.
                db.execSQL(StringDecoder.decode("DLIo_`ET_sTXpiB tPSa `sFh cIeSOoursRE ngA"));
                ImDatabase_Impl database = ImDatabase_Impl.this;
                List callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                ImDatabase_Impl database = ImDatabase_Impl.this;
                List callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Room runs createAllTables before this, so each callback, in registration
                        // order, receives a database that already has the tables.
                        database.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The three statements run in order against a new database, and each one is
                // decoded at runtime just before it executes.
                db.execSQL(StringDecoder.decode("CANTpe(nXUnT nXUo Le`RLeEU_NO `RLusEUouE REi)BT`aniELrTL  cN cT oGLuGUtGUp N sNTI(_TFSh`_N` U`N` m OrR,`NsTN_N u`NP`dTEuioOw `NiTbNUI t tE t geOAsE rsi iNE OrG  iE` gIL_RMsEXte _L  ,tLEsTs aTi Yi o`Td LToTTmNNrGpE ) s`o,LUIlLRIoOtLoI_ `eT_,N Nu`NsEsTNT`NTLTE R cNTnnNTORTeSsX`EO,s_KIdaN`I,rYg,OEeLm` Om EIAT,`u,L L TnLeLG_T`LoX  mE,T` NLuU OaEsN`ReN stE"));
                db.execSQL(StringDecoder.decode("CANTma   nsRL oriRKiTE  edR,hEIS_NAtXEStEEa XtGiEF_IYTTbI_ sM I(tO yrPTe)lAEEeRamTdBTYoh"));
                db.execSQL(StringDecoder.decode("IREoe nsE25ac'O mt,_L'af6ELr_ia(787SA_liAe86TNtd a71Ro(h a4Crt26)TeVc7IiS5 s)e b,0mU6afRt3d7eN4 E0a5OhyP0a"));
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 10 matches the ten columns added below.
                HashMap columns = new HashMap<>(10);
                // The number after the notNull flag is the primary-key position: 1 here and 0 for
                // every other column, so this column alone is the key.
                columns.put(StringDecoder.decode("si_dsoiens"), new TableInfo.Column(StringDecoder.decode("si_dsoiens"), StringDecoder.decode("TETX"), true, 1, null, 1));
                columns.put(StringDecoder.decode("owei_ndr"), new TableInfo.Column(StringDecoder.decode("owei_ndr"), StringDecoder.decode("TETX"), true, 0, null, 1));
                columns.put(StringDecoder.decode("naem"), new TableInfo.Column(StringDecoder.decode("naem"), StringDecoder.decode("TETX"), true, 0, null, 1));
                columns.put(StringDecoder.decode("icno"), new TableInfo.Column(StringDecoder.decode("icno"), StringDecoder.decode("TETX"), true, 0, null, 1));
                columns.put(StringDecoder.decode("morbmectn_eu"), new TableInfo.Column(StringDecoder.decode("morbmectn_eu"), StringDecoder.decode("INTEGER"), true, 0, null, 1));
                columns.put(StringDecoder.decode("roel"), new TableInfo.Column(StringDecoder.decode("roel"), StringDecoder.decode("INTEGER"), true, 0, null, 1));
                columns.put(StringDecoder.decode("is_mute"), new TableInfo.Column(StringDecoder.decode("is_mute"), StringDecoder.decode("INTEGER"), true, 0, null, 1));
                columns.put(StringDecoder.decode("sautst"), new TableInfo.Column(StringDecoder.decode("sautst"), StringDecoder.decode("INTEGER"), true, 0, null, 1));
                columns.put(StringDecoder.decode("ga_uoptsusrt"), new TableInfo.Column(StringDecoder.decode("ga_uoptsusrt"), StringDecoder.decode("INTEGER"), true, 0, null, 1));
                // The last column is added through ColumnMaps.putColumn, and the set it returns
                // fills the foreign-key slot of the expected TableInfo.
                HashSet set = ColumnMaps.putColumn(columns, StringDecoder.decode("g_prtueusiom_"),
                        new TableInfo.Column(StringDecoder.decode("g_prtueusiom_"), StringDecoder.decode("INTEGER"), true, 0, null, 1), 0);
                // No indices are expected.
                HashSet set1 = new HashSet<>(0);
                TableInfo expected = new TableInfo(StringDecoder.decode("gaohn_ussc_tsorepi"), columns, set, set1);
                TableInfo found = TableInfo.read(db, StringDecoder.decode("gaohn_ussc_tsorepi"));
                // On a mismatch the result is false, with a message holding both the expected and
                // the found layout, which Room raises as an error when opening fails.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            CallStatus.buildMessage("gaoui._.esho.tps.laottus)ecnaibarCExosibmaGs riopsiS\nucec.ay_medrt\na.sec(penh.nt:tbremisoEr._ntedni.deolpovpa",
                            new StringBuilder(), expected, "\n\n odnF:u", found));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored first, so mDatabase is set before the tracker starts
                // and before any callback runs.
                ImDatabase_Impl.this.mDatabase = db;
                ImDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = ImDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }
        }, StringDecoder.decode("25aca057aa6c7486e765f0e061778f3a"), StringDecoder.decode("8f9007c950d9dd90f3aa66e3c1e96be4"));
        // Takes the context and name from the Room configuration and sets the RoomOpenHelper as
        // the callback, so every open goes through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(config.context);
        builder.name(config.name);
        builder.callback(repository);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // Empties the one table inside a transaction; the schema stays.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            db.execSQL("DELETE FROM `" + StringDecoder.decode("gaohn_ussc_tsorepi") + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // Declares that GiftDao needs the PayCacheKey type converter, which Room checks for when
        // it builds the database.
        map.put(GiftDao.class, Arrays.asList(new Class[]{PayCacheKey.class}));
        return map;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final GiftDao getDao() {
        // Once the DAO exists, this fast path returns it without taking the lock.
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        ConversationDaoImpl conversationDao;
        synchronized (this) {
            // Checked again under the lock so that threads racing past the first check create only
            // one DAO: if two threads both see null, the first creates it and the second finds it
            // already set.
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDaoImpl(this);
            }
            conversationDao = this._conversationDao;
        }
        return conversationDao;
    }
}
