package com.prirerex.lite.vibe.app.lib_commons.database;

import StringDecoder.StringDecoder;

import storage.DatabaseBuilder;
import storage.UserInfoRepository;
import storage.CacheManager;
import storage.FollowHolder;

import app.chat.session.MessageUtils;
import app.dao.ConversationDaoImpl;
import app.dao.GiftDao;
import app.livecall.MiscUtils;
import app.target.AppUtils;
import group.codes.GroupCodeMapper;

import dbutil.DatabaseUtils;
import migrations.SchemaMigration;
import openhelper.OpenHelper;
import schema.TableSchema;
import sqlite.SqlDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for one table: it creates, drops, validates and opens the table through the
 * helper callbacks, and creates the DAO lazily.
 */
public final class ImDatabase_Impl extends ImDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully built instance.
     */
    public volatile ConversationDaoImpl _conversationDao;

    @Override
    public final FollowHolder createInvalidationTracker() {
        // Both maps are empty; the tracker gets only the one table name also used for schema
        // validation below.
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        return new FollowHolder(this, map, map1, StringDecoder.decode("gaohn_ussc_tsorepi"));
    }

    @Override
    public final List getRequiredMigrations() {
        // No migrations are listed, so the result is an empty list.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final OpenHelper createOpenHelper(CacheManager config) {
        UserInfoRepository repository = new UserInfoRepository(config, new UserInfoRepository.Delegate(1) {
            @Override
            public final void dropAllTables(SqlDatabase db) {
                // Callbacks are not told about the drop; getClass only throws if an entry is null.
                db.execute(StringDecoder.decode("DLIo_`ET_sTXpiB tPSa `sFh cIeSOoursRE ngA"));
                DatabaseBuilder database = ImDatabase_Impl.this;
                List callbacks = database.callbacks;
                if (callbacks != null) {
                    // The size is read once, so callbacks added during the loop are not visited.
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        database.callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SqlDatabase db) {
                DatabaseBuilder database = ImDatabase_Impl.this;
                List callbacks = database.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run in list order; a null list skips notification.
                        database.callbacks.get(i).onCreate();
                    }
                }
            }

            @Override
            public final void onPreMigrate(SqlDatabase db) {
                DatabaseUtils.beforeMigration(db);
            }

            @Override
            public final void createAllTables(SqlDatabase db) {
                db.execute(StringDecoder.decode("CANTpe(nXUnT nXUo Le`RLeEU_NO `RLusEUouE REi)BT`aniELrTL  cN cT oGLuGUtGUp N sNTI(_TFSh`_N` U`N` m OrR,`NsTN_N u`NP`dTEuioOw `NiTbNUI t tE t geOAsE rsi iNE OrG  iE` gIL_RMsEXte _L  ,tLEsTs aTi Yi o`Td LToTTmNNrGpE ) s`o,LUIlLRIoOtLoI_ `eT_,N Nu`NsEsTNT`NTLTE R cNTnnNTORTeSsX`EO,s_KIdaN`I,rYg,OEeLm` Om EIAT,`u,L L TnLeLG_T`LoX  mE,T` NLuU OaEsN`ReN stE"));
                db.execute(StringDecoder.decode("CANTma   nsRL oriRKiTE  edR,hEIS_NAtXEStEEa XtGiEF_IYTTbI_ sM I(tO yrPTe)lAEEeRamTdBTYoh"));
                db.execute(StringDecoder.decode("IREoe nsE25ac'O mt,_L'af6ELr_ia(787SA_liAe86TNtd a71Ro(h a4Crt26)TeVc7IiS5 s)e b,0mU6afRt3d7eN4 E0a5OhyP0a"));
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public final UserInfoRepository.ValidationResult onValidateSchema(SqlDatabase db) {
                // Capacity 10 matches the ten columns: nine put here and one more through
                // putWithSet.
                HashMap columns = new HashMap<>(10);
                // Only this column passes 1 as its first argument; every other column passes 0.
                columns.put(StringDecoder.decode("si_dsoiens"), new TableSchema.Column(1, StringDecoder.decode("si_dsoiens"), StringDecoder.decode("TETX"), null, true, 1));
                columns.put(StringDecoder.decode("owei_ndr"), new TableSchema.Column(0, StringDecoder.decode("owei_ndr"), StringDecoder.decode("TETX"), null, true, 1));
                columns.put(StringDecoder.decode("naem"), new TableSchema.Column(0, StringDecoder.decode("naem"), StringDecoder.decode("TETX"), null, true, 1));
                columns.put(StringDecoder.decode("icno"), new TableSchema.Column(0, StringDecoder.decode("icno"), StringDecoder.decode("TETX"), null, true, 1));
                columns.put(StringDecoder.decode("morbmectn_eu"), new TableSchema.Column(0, StringDecoder.decode("morbmectn_eu"), StringDecoder.decode("INTEGER"), null, true, 1));
                columns.put(StringDecoder.decode("roel"), new TableSchema.Column(0, StringDecoder.decode("roel"), StringDecoder.decode("INTEGER"), null, true, 1));
                columns.put(StringDecoder.decode("is_mute"), new TableSchema.Column(0, StringDecoder.decode("is_mute"), StringDecoder.decode("INTEGER"), null, true, 1));
                columns.put(StringDecoder.decode("sautst"), new TableSchema.Column(0, StringDecoder.decode("sautst"), StringDecoder.decode("INTEGER"), null, true, 1));
                columns.put(StringDecoder.decode("ga_uoptsusrt"), new TableSchema.Column(0, StringDecoder.decode("ga_uoptsusrt"), StringDecoder.decode("INTEGER"), null, true, 1));
                HashSet set = MiscUtils.putWithSet(columns, StringDecoder.decode("g_prtueusiom_"),
                        new TableSchema.Column(0, StringDecoder.decode("g_prtueusiom_"), StringDecoder.decode("INTEGER"), null, true, 1), 0);
                HashSet set1 = new HashSet<>(0);
                TableSchema expected = new TableSchema(StringDecoder.decode("gaohn_ussc_tsorepi"), columns, set, set1);
                TableSchema found = TableSchema.read(db, StringDecoder.decode("gaohn_ussc_tsorepi"));
                // Any difference in columns or sets fails validation, and the message includes
                // both the expected and the found layout.
                if (!expected.equals(found)) {
                    return new UserInfoRepository.ValidationResult(false,
                            AppUtils.join("gaoui._.esho.tps.laottus)ecnaibarCExosibmaGs riopsiS\nucec.ay_medrt\na.sec(penh.nt:tbremisoEr._ntedni.deolpovpa",
                            new StringBuilder(), expected, "\n\n odnF:u", found));
                }
                return new UserInfoRepository.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onOpen(SqlDatabase db) {
                // The database is stored and attached before the callbacks run, so they see it
                // ready.
                ImDatabase_Impl.this.sqlDatabase = db;
                ImDatabase_Impl.this.attachDatabase(db);
                List callbacks = ImDatabase_Impl.this.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.callbacks.get(i).onOpen(db);
                    }
                }
            }
        }, StringDecoder.decode("25aca057aa6c7486e765f0e061778f3a"), StringDecoder.decode("8f9007c950d9dd90f3aa66e3c1e96be4"));
        // The helper gets the name from config, uses this repository as its callback, and is
        // created by config.factory.
        OpenHelper.Configuration.Builder builder = new OpenHelper.Configuration.Builder(config.context);
        builder.name = config.name;
        builder.callback = repository;
        OpenHelper.Configuration configuration = builder.build();
        return config.factory.create(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // GiftDao needs GroupCodeMapper as its type converter.
        map.put(GiftDao.class, Arrays.asList(new Class[]{GroupCodeMapper.class}));
        return map;
    }

    @Override
    public final Set<Class<? extends MessageUtils>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so the set is empty.
        return new HashSet<>();
    }

    @Override
    public final GiftDao getDao() {
        // Fast path without the lock; the check inside the synchronized block makes sure only one
        // ConversationDaoImpl is ever created.
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        ConversationDaoImpl conversationDao;
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDaoImpl(this);
            }
            // Read inside the lock so the method returns the instance that was stored.
            conversationDao = this._conversationDao;
        }
        return conversationDao;
    }
}
