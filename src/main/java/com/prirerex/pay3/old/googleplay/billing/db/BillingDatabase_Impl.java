package com.prirerex.pay3.old.googleplay.billing.db;

import StringDecoder.StringDecoder;

import columns.ColumnMaps;

import connection.DbConnection;

import database.CacheManager;
import database.FollowHolder;
import database.UserInfoRepository;

import app.target.AppUtils;

import messages.CallStatus;

import migration.SchemaMigration;

import app.order.OrderDao;
import app.order.OrderDaoImpl;

import schema.TableInfo;

import spec.ComposeTypes;

import sqlhelper.AfterCallAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that builds the open helper, creates and checks the schema, and lazily creates
 * the order DAO.
 */
public final class BillingDatabase_Impl extends BillingDatabase {
  /**
   * Volatile so the unlocked first check in getBillingDao never sees a partly constructed DAO from
   * another thread.
   */
  public volatile OrderDaoImpl _billingDao;

  @Override
  public final FollowHolder createInvalidationTracker() {
    // Both maps are empty because this database declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new FollowHolder(this, _shadowTablesMap, _viewTables, StringDecoder.decode("boiiedrl_glrn"));
  }

  @Override
  public final AfterCallAction createOpenHelper(CacheManager _databaseConfig) {
    // The columns expected in validateMigration must match what createAllTables creates, or the
    // schema check fails when the database opens.
    final UserInfoRepository _openCallback = new UserInfoRepository(_databaseConfig, new UserInfoRepository.Callback(1) {
      @Override
      public final void dropAllTables(DbConnection _db) {
        _db.execSql(StringDecoder.decode("DLIldTEieBTgPXn SrIiEl oSOrb`_R F` A"));
        // The callback list may be null, so every loop over it is guarded first.
        if (BillingDatabase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.callbacks.size(); _i < _size; _i++) {
            // only checks that each registered callback is non-null
            BillingDatabase_Impl.this.callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(DbConnection _db) {
        if (BillingDatabase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.callbacks.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.callbacks.get(_i).onCreate();
          }
        }
      }

      @Override
      public final void createAllTables(DbConnection _db) {
        // If any table or column here changes, the expected TableInfo in validateMigration has to
        // change with it.
        _db.execSql(StringDecoder.decode("CANTirce LuENi,I,YuoEEEidrnO`dO`TdPEa)B l`sELtNu`TArnTXn`k d drTYTETguT T,o ``I`( pT ` k bhNILeRe oorUdKRSpNT (Tl``EM rTLX)_U`pOT IITXea serFch,coLT SREAeX   X"));
        _db.execSql(StringDecoder.decode("CANTma   nsRL oriRKiTE  edR,hEIS_NAtXEStEEa XtGiEF_IYTTbI_ sM I(tO yrPTe)lAEEeRamTdBTYoh"));
        _db.execSql(StringDecoder.decode("IREoe nsE1b0f'O mt,_L'dd9ELr_ia(0cdSA_liA808TNtd 0afRo(h 0cCrt2f)TeVeaIiS3 s)d b,8mU2a8Rt1dfeN4 E5acOhyP2a"));
      }

      @Override
      public final void onOpen(DbConnection _db) {
        // The connection is stored and internal state initialised before any registered callback
        // runs, so callbacks always see a ready database.
        BillingDatabase_Impl.this.db = _db;
        BillingDatabase_Impl.this.internalInit(_db);
        if (BillingDatabase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.callbacks.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(DbConnection _db) {
        AppUtils.dropFtsSyncTriggers(_db);
      }

      @Override
      public final UserInfoRepository.ValidationResult validateMigration(DbConnection _db) {
        // Expected schema has four columns. The set returned by ColumnMaps.putColumn for orderId
        // is the one passed as the foreign-key set.
        final HashMap<String, TableInfo.Column> _columnsBoiiedrlGlrn = new HashMap<String, TableInfo.Column>(4);
        _columnsBoiiedrlGlrn.put(StringDecoder.decode("pThuekncesroa"), new TableInfo.Column(1, StringDecoder.decode("pThuekncesroa"), StringDecoder.decode("TETX"), null, true, 1));
        _columnsBoiiedrlGlrn.put(StringDecoder.decode("pdrdtcoIu"), new TableInfo.Column(0, StringDecoder.decode("pdrdtcoIu"), StringDecoder.decode("TETX"), null, true, 1));
        _columnsBoiiedrlGlrn.put(StringDecoder.decode("udi"), new TableInfo.Column(0, StringDecoder.decode("udi"), StringDecoder.decode("TETX"), null, false, 1));
        final HashSet _foreignKeysBoiiedrlGlrn = ColumnMaps.putColumn(_columnsBoiiedrlGlrn, StringDecoder.decode("orderId"), new TableInfo.Column(0, StringDecoder.decode("orderId"), StringDecoder.decode("TETX"), null, false, 1), 0);
        final HashSet _indicesBoiiedrlGlrn = new HashSet(0);
        final TableInfo _infoBoiiedrlGlrn = new TableInfo(StringDecoder.decode("boiiedrl_glrn"), _columnsBoiiedrlGlrn, _foreignKeysBoiiedrlGlrn, _indicesBoiiedrlGlrn);
        final TableInfo _existingBoiiedrlGlrn = TableInfo.read(_db, StringDecoder.decode("boiiedrl_glrn"));
        // A mismatch with the table read from the connection returns a failed result that carries
        // both descriptions. Otherwise validation passes with no message.
        if (! _infoBoiiedrlGlrn.equals(_existingBoiiedrlGlrn)) {
          return new UserInfoRepository.ValidationResult(false, CallStatus.buildMessage("bomolel.O dgo..agi.e_aygll):did.Br\nrpl.dt(3ylprabgiuoicdlengnio\n.nlilicroaexe.bdrEp", new StringBuilder(), _infoBoiiedrlGlrn, "\n\n odnF:u", _existingBoiiedrlGlrn));
        }
        return new UserInfoRepository.ValidationResult(true, null);
      }

      @Override
      public final void onPostMigrate() {
      }
    }, StringDecoder.decode("1b0f053aa09efc08ddfcd2882f0ac81d"), StringDecoder.decode("9a1d8fb0d4b0d7305e0f615b1c26807b"));
    // The context, the name and the helper factory all come from the same supplied config.
    final AfterCallAction.Config.Builder _sqliteConfigBuilder = new AfterCallAction.Config.Builder(_databaseConfig.context);
    _sqliteConfigBuilder.name = _databaseConfig.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final AfterCallAction.Config _sqliteConfig = _sqliteConfigBuilder.build();
    final AfterCallAction _helper = _databaseConfig.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<SchemaMigration> getAutoMigrations() {
    // No automatic migrations are declared, so the list is always empty.
    return Arrays.asList(new SchemaMigration[0]);
  }

  @Override
  public final Set<Class<? extends ComposeTypes>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends ComposeTypes>> _autoMigrationSpecsSet = new HashSet<Class<? extends ComposeTypes>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(OrderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final OrderDao getBillingDao() {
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
