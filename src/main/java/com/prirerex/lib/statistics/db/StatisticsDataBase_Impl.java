package com.prirerex.lib.statistics.db;

import StringDecoder.StringDecoder;

import collections.MapUtils;

import database.CacheManager;
import database.FollowHolder;
import database.UserInfoRepository;

import helper.OpenHelper;

import schema.TableSchema;

import sqlite.SqlDatabase;

import store.ItemDao;
import app.download.dao.ItemDaoImpl;

import text.CallStatus;

import util.SchemaUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database: it creates the single table, checks its schema on open and hands out one
 * lazily created dao.
 */
public final class StatisticsDataBase_Impl extends StatisticsDataBase {
  /**
   * volatile so the unsynchronized read in dao() sees an instance fully published by the
   * synchronized block.
   */
  public volatile ItemDaoImpl daoCache;

  @Override
  public final OpenHelper createOpenHelper(CacheManager config) {
    final UserInfoRepository _openCallback = new UserInfoRepository(config, new UserInfoRepository.Delegate(2) {
      @Override
      public final void createAllTables(SqlDatabase _db) {
        _db.execSql(StringDecoder.decode("CANTl(nTT`o,iE RE_)BT`heIOd`p N KiE ICi  tErEL nT L xNaT`TAmAOcmG,TyNYeLS`E  TPi StRjoU`E iUXRYRoeatI`X`sGtF__ da i(ENN)``eerTE,cOaLNx L IdnRMLEI"));
        _db.execSql(StringDecoder.decode("CANTma   nsRL oriRKiTE  edR,hEIS_NAtXEStEEa XtGiEF_IYTTbI_ sM I(tO yrPTe)lAEEeRamTdBTYoh"));
        _db.execSql(StringDecoder.decode("IREoe nsE9faf'O mt,_L'70eELr_ia(4fbSA_liA8b3TNtd 489Ro(h 4aCrt2e)TeVbdIiSb s)b b,5mU8a5Rt7daeN4 Ea59OhyPca"));
      }

      @Override
      public final void dropAllTables(SqlDatabase _db) {
        _db.execSql(StringDecoder.decode("DLIc`ETC EaPXaB`OSR Al  ehTFoLIcS"));
      }

      @Override
      public final void onCreate(SqlDatabase _db) {
        // callbacks may be null. Each registered callback is told once per creation, in list
        // order.
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate();
          }
        }
      }

      @Override
      public final void onOpen(SqlDatabase _db) {
        // The database is stored and the invalidation tracker set up before any callback runs, so
        // callbacks see a usable database.
        database = _db;
        initInvalidationTracker(_db);
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SqlDatabase _db) {
        // FTS sync triggers are dropped before migrations run.
        SchemaUtils.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate() {
      }

      @Override
      public final UserInfoRepository.Result onValidateSchema(SqlDatabase _db) {
        // Capacity 3 for the three columns. The third column is added by putAndCreateSet, and the
        // set it returns serves as the foreign keys.
        final HashMap<String, TableSchema.Column> _columnsAppInstall = new HashMap<String, TableSchema.Column>(3);
        _columnsAppInstall.put(StringDecoder.decode("tedxmi_ine"), new TableSchema.Column(1, StringDecoder.decode("tedxmi_ine"), StringDecoder.decode("INTEGER"), null, true, 1));
        _columnsAppInstall.put(StringDecoder.decode("dnaasjto_"), new TableSchema.Column(0, StringDecoder.decode("dnaasjto_"), StringDecoder.decode("TETX"), null, false, 1));
        final HashSet _foreignKeysAppInstall = MapUtils.putAndCreateSet(_columnsAppInstall, StringDecoder.decode("protiiyr"),
                new TableSchema.Column(0, StringDecoder.decode("protiiyr"), StringDecoder.decode("INTEGER"), null, true, 1), 0);
        // The table has no indices.
        final HashSet _indicesAppInstall = new HashSet(0);
        final TableSchema _infoAppInstall = new TableSchema(StringDecoder.decode("LhcecCloaa"), _columnsAppInstall, _foreignKeysAppInstall, _indicesAppInstall);
        final TableSchema _existingAppInstall = TableSchema.read(_db, StringDecoder.decode("LhcecCloaa"));
        // Any difference between the expected and the stored columns, keys or indices fails
        // validation. The message carries both descriptions.
        if (! _infoAppInstall.equals(_existingAppInstall)) {
          return new UserInfoRepository.Result(false, CallStatus.buildMessage("Lhuis.cx\neissl :(rtL)ecotapldiCccbbEa.cda.e.dolemaoh.tctCaai\n.aco",
                  new StringBuilder(), _infoAppInstall, "\n\n odnF:u", _existingAppInstall));
        }
        return new UserInfoRepository.Result(true, null);
      }
    }, StringDecoder.decode("9faf4abd54ebaab3bbe90c858948f577"), StringDecoder.decode("ac2e52a418013ec5563b1ee0de3201f3"));
    final OpenHelper.Configuration.Builder _configBuilder = new OpenHelper.Configuration.Builder(config.context);
    _configBuilder.name = config.name;
    _configBuilder.callback = _openCallback;
    final OpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    final OpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final FollowHolder createInvalidationTracker() {
    // No shadow tables or views, so only the one table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new FollowHolder(this, _shadowTablesMap, _viewTables, StringDecoder.decode("LhcecCloaa"));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemDao needs no type converters.
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ItemDao dao() {
    // Once daoCache is set, the fast path avoids locking. The second check inside the lock keeps
    // two threads from both creating an ItemDaoImpl.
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
