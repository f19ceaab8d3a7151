/*
 * Room implementation of StatisticsDataBase over a single table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema, and
 * createInvalidationTracker registers that same table for change tracking. RoomOpenHelper calls
 * the delegate as the file is created, opened or migrated. onOpen stores the connection before the
 * tracker is initialised and the builder callbacks run. dao() lazily builds one ItemDaoImpl that
 * all callers share.
 */
package com.prirerex.lib.statistics.db;

import StringDecoder.StringDecoder;

import columns.ColumnMaps;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import store.ItemDao;
import store.ItemDaoImpl;

import messages.CallStatus;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatisticsDataBase_Impl extends StatisticsDataBase {
  /**
   * Marked volatile so that the unsynchronised read in dao() sees a fully built ItemDaoImpl
   * created by another thread.
   */
  public volatile ItemDaoImpl daoCache;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 2 is the schema version that RoomOpenHelper compares with the version stored in the file to
    // choose between create, migrate or plain open. The two strings after the delegate are the
    // identity hash and legacy hash it checks against the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no schema yet. It must build exactly the table that
        // onValidateSchema expects, or validation fails on the next open.
        _db.execSQL(StringDecoder.decode("CANTl(nTT`o,iE RE_)BT`heIOd`p N KiE ICi  tErEL nT L xNaT`TAmAOcmG,TyNYeLS`E  TPi StRjoU`E iUXRYRoeatI`X`sGtF__ da i(ENN)``eerTE,cOaLNx L IdnRMLEI"));
        _db.execSQL(StringDecoder.decode("CANTma   nsRL oriRKiTE  edR,hEIS_NAtXEStEEa XtGiEF_IYTTbI_ sM I(tO yrPTe)lAEEeRamTdBTYoh"));
        _db.execSQL(StringDecoder.decode("IREoe nsE9faf'O mt,_L'70eELr_ia(4fbSA_liA8b3TNtd 489Ro(h 4aCrt2e)TeVbdIiSb s)b b,5mU8a5Rt7daeN4 Ea59OhyPca"));
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("DLIc`ETC EaPXaB`OSR Al  ehTFoLIcS"));
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added through the builder, such as the one in
        // StatisticsDataBase.createDatabase. The null check covers a builder that added none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because internalInitInvalidationTracker and the builder callbacks
        // may reach the open connection through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before any migration step runs, so the triggers Room keeps for FTS tables do not
        // interfere with the migration statements.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected three-column map. The third column goes in through
        // ColumnMaps.putColumn, whose returned set is used as the foreign-key set. The resulting
        // TableInfo is then compared with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsAppInstall = new HashMap<String, TableInfo.Column>(3);
        // true, 1 marks the column as NOT NULL and the first primary-key column. The next column
        // is nullable with key position 0, so it is not part of the key.
        _columnsAppInstall.put(StringDecoder.decode("tedxmi_ine"), new TableInfo.Column(StringDecoder.decode("tedxmi_ine"), StringDecoder.decode("INTEGER"), true, 1, null, 1));
        _columnsAppInstall.put(StringDecoder.decode("dnaasjto_"), new TableInfo.Column(StringDecoder.decode("dnaasjto_"), StringDecoder.decode("TETX"), false, 0, null, 1));
        final HashSet _foreignKeysAppInstall = ColumnMaps.putColumn(_columnsAppInstall, StringDecoder.decode("protiiyr"),
                new TableInfo.Column(StringDecoder.decode("protiiyr"), StringDecoder.decode("INTEGER"), true, 0, null, 1), 0);
        final HashSet _indicesAppInstall = new HashSet(0);
        final TableInfo _infoAppInstall = new TableInfo(StringDecoder.decode("LhcecCloaa"), _columnsAppInstall, _foreignKeysAppInstall, _indicesAppInstall);
        final TableInfo _existingAppInstall = TableInfo.read(_db, StringDecoder.decode("LhcecCloaa"));
        // Any difference in columns, foreign keys or indices fails validation with a message that
        // shows the expected and the found TableInfo. Room then throws instead of opening the
        // database.
        if (! _infoAppInstall.equals(_existingAppInstall)) {
          return new RoomOpenHelper.ValidationResult(false, CallStatus.buildMessage("Lhuis.cx\neissl :(rtL)ecotapldiCccbbEa.cda.e.dolemaoh.tctCaai\n.aco",
                  new StringBuilder(), _infoAppInstall, "\n\n odnF:u", _existingAppInstall));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("9faf4abd54ebaab3bbe90c858948f577"), StringDecoder.decode("ac2e52a418013ec5563b1ee0de3201f3"));
    // The helper gets the configured name and this callback, and is then made by the configured
    // factory. The name selects which file is opened.
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(config.context);
    _configBuilder.name(config.name);
    _configBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views depend on the table, so only the
    // single named table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("LhcecCloaa"));
  }

  @Override
  public final void clearAllTables() {
    // Empties the one table inside a transaction; the schema stays.
    super.assertNotMainThread();
    // assertNotMainThread applies the builder's main-thread rule before the write. If DELETE
    // throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls the
    // transaction back.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + StringDecoder.decode("LhcecCloaa") + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemDao needs no type converters, so Room's check for required converters passes with an
    // empty list.
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ItemDao dao() {
    // Double-checked locking. The fast path skips the lock once daoCache is set. The second check
    // inside the lock stops two threads that both saw null from creating two instances.
    if (daoCache != null) {
      return daoCache;
    } else {
      synchronized(this) {
        if(daoCache == null) {
          daoCache = new ItemDaoImpl(this);
        }
        return daoCache;
      }
    }
  }
}
