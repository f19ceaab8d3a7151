/*
 * Concrete Room database behind BillingDatabase, with one table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table and forwards events to registered callbacks. The invalidation tracker, clearAllTables and
 * validation all name the same decoded table. The OrderDao is built on first request and shared
 * afterwards.
 */
package com.prirerex.pay3.old.googleplay.billing.db;

import StringDecoder.StringDecoder;

import columns.ColumnMaps;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;

import messages.CallStatus;

import androidx.room.migration.Migration;

import app.order.OrderDao;
import app.order.OrderDaoImpl;

import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingDatabase_Impl extends BillingDatabase {
  /**
   * Written once under the lock in getBillingDao; volatile lets the unlocked fast path see a fully
   * built DAO from other threads.
   */
  public volatile OrderDaoImpl _billingDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables are given, so the tracker observes only the single table named
    // here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("boiiedrl_glrn"));
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _databaseConfig) {
    // Delegate version 1 is the schema version. The two decoded strings passed after the delegate
    // are the identity and legacy hashes, which RoomOpenHelper compares with the hash stored in
    // the database on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_databaseConfig, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs one stored statement when Room discards the schema, as on a destructive migration.
        _db.execSQL(StringDecoder.decode("DLIldTEieBTgPXn SrIiEl oSOrb`_R F` A"));
        if (BillingDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // only checks that each registered callback is non-null
            BillingDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // Lets each registered callback react after the tables are first created.
        if (BillingDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Runs three stored statements in this order on a fresh database, before onCreate notifies
        // callbacks.
        _db.execSQL(StringDecoder.decode("CANTirce LuENi,I,YuoEEEidrnO`dO`TdPEa)B l`sELtNu`TArnTXn`k d drTYTETguT T,o ``I`( pT ` k bhNILeRe oorUdKRSpNT (Tl``EM rTLX)_U`pOT IITXea serFch,coLT SREAeX   X"));
        _db.execSQL(StringDecoder.decode("CANTma   nsRL oriRKiTE  edR,hEIS_NAtXEStEEa XtGiEF_IYTTbI_ sM I(tO yrPTe)lAEEeRamTdBTYoh"));
        _db.execSQL(StringDecoder.decode("IREoe nsE1b0f'O mt,_L'dd9ELr_ia(0cdSA_liA808TNtd 0afRo(h 0cCrt2f)TeVeaIiS3 s)d b,8mU2a8Rt1dfeN4 E5acOhyP2a"));
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, since both act on the open database.
        BillingDatabase_Impl.this.mDatabase = _db;
        BillingDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (BillingDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers that keep FTS tables in sync, before a migration changes the
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table from four columns and compares it with what TableInfo.read
        // finds. Each column gives its name, type, not-null flag, primary-key position, default
        // and origin. The first column is not null with position 1, so it alone forms the primary
        // key. The second is not null but is not a key, and the third and fourth may be null.
        // ColumnMaps.putColumn adds the fourth column and supplies the foreign-key set.
        final HashMap<String, TableInfo.Column> _columnsBoiiedrlGlrn = new HashMap<String, TableInfo.Column>(4);
        _columnsBoiiedrlGlrn.put(StringDecoder.decode("pThuekncesroa"), new TableInfo.Column(StringDecoder.decode("pThuekncesroa"), StringDecoder.decode("TETX"), true, 1, null, 1));
        _columnsBoiiedrlGlrn.put(StringDecoder.decode("pdrdtcoIu"), new TableInfo.Column(StringDecoder.decode("pdrdtcoIu"), StringDecoder.decode("TETX"), true, 0, null, 1));
        _columnsBoiiedrlGlrn.put(StringDecoder.decode("udi"), new TableInfo.Column(StringDecoder.decode("udi"), StringDecoder.decode("TETX"), false, 0, null, 1));
        final HashSet _foreignKeysBoiiedrlGlrn = ColumnMaps.putColumn(_columnsBoiiedrlGlrn, StringDecoder.decode("orderId"), new TableInfo.Column(StringDecoder.decode("orderId"), StringDecoder.decode("TETX"), false, 0, null, 1), 0);
        final HashSet _indicesBoiiedrlGlrn = new HashSet(0);
        final TableInfo _infoBoiiedrlGlrn = new TableInfo(StringDecoder.decode("boiiedrl_glrn"), _columnsBoiiedrlGlrn, _foreignKeysBoiiedrlGlrn, _indicesBoiiedrlGlrn);
        final TableInfo _existingBoiiedrlGlrn = TableInfo.read(_db, StringDecoder.decode("boiiedrl_glrn"));
        // Any difference yields an invalid result that carries the expected and found table info,
        // and Room treats that as a failed open.
        if (! _infoBoiiedrlGlrn.equals(_existingBoiiedrlGlrn)) {
          return new RoomOpenHelper.ValidationResult(false, CallStatus.buildMessage("bomolel.O dgo..agi.e_aygll):did.Br\nrpl.dt(3ylprabgiuoicdlengnio\n.nlilicroaexe.bdrEp", new StringBuilder(), _infoBoiiedrlGlrn, "\n\n odnF:u", _existingBoiiedrlGlrn));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, StringDecoder.decode("1b0f053aa09efc08ddfcd2882f0ac81d"), StringDecoder.decode("9a1d8fb0d4b0d7305e0f615b1c26807b"));
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(_databaseConfig.context);
    _sqliteConfigBuilder.name(_databaseConfig.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = _databaseConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final void clearAllTables() {
    // Empties the one table inside a transaction; the schema stays.
    super.assertNotMainThread();
    // The DELETE runs after the main-thread assert. endTransaction in finally rolls it back if it
    // throws, because setTransactionSuccessful is then never reached.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + StringDecoder.decode("boiiedrl_glrn") + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // OrderDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(OrderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final OrderDao getBillingDao() {
    // Returns the cached DAO without locking. On first use the null check is repeated under the
    // lock, so concurrent callers build only one OrderDaoImpl.
    if (_billingDao != null) {
      return _billingDao;
    } else {
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new OrderDaoImpl(this);
        }
        return _billingDao;
      }
    }
  }
}
