package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirerex.lite.vibe.app.lib_commons.model.Converters;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.List;

import StringDecoder.StringDecoder;

/**
 * The gift table of the main database (DatingDataBase.giftStore): the gift list GiftLoader keeps
 * between launches. Rows are read by GiftInfoLoader, written by GiftInsertAdapter and emptied by
 * GiftClearAllStatement. The table's name is not given by the tree; its column names are
 * the ones GiftInfoLoader reads, in its order. No migration creates the table, so the store creates
 * it on first use.
 */
public final class GiftStore {
   public static final String TABLE = "gift_info";

   /** The columns GiftInfoLoader looks up, in its order; GiftInsertAdapter binds them in this order. */
   public static final String[] COLUMNS = {
      StringDecoder.decode("cniso"),
      StringDecoder.decode("doapslCsnyii"),
      StringDecoder.decode("cmiet"),
      StringDecoder.decode("gitnafkR"),
      StringDecoder.decode("gitmafeN"),
      StringDecoder.decode("gsitmafeN"),
      StringDecoder.decode("iconUrl"),
      StringDecoder.decode("gfIidt"),
      StringDecoder.decode("anntiaoocaDmiireSunt"),
      StringDecoder.decode("aneFieimpyntliaTo"),
      StringDecoder.decode("anniarloiFUmietl"),
      StringDecoder.decode("seipec"),
      StringDecoder.decode("gpitorfuG"),
      StringDecoder.decode("rLieevludeqer"),
      StringDecoder.decode("gpGirottuofSr"),
      StringDecoder.decode("gpGiocntuofIr"),
      StringDecoder.decode("cnuto"),
      StringDecoder.decode("gertfPpytoir"),
      StringDecoder.decode("spyeeeipTc"),
      StringDecoder.decode("neCbmwoo"),
      StringDecoder.decode("extDesc"),
      StringDecoder.decode("iUinmlnorAc"),
      StringDecoder.decode("iTnnoAmepicy"),
      StringDecoder.decode("sonrUuld"),
      StringDecoder.decode("erUltinxmA")
   };

   /** The SQL type of each column of COLUMNS (numbers are NOT NULL, as GiftInfoLoader reads them without a null check). */
   static final String[] TYPES = {
      "INTEGER NOT NULL", "INTEGER NOT NULL", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT PRIMARY KEY",
      "INTEGER NOT NULL", "TEXT", "TEXT", "INTEGER NOT NULL", "TEXT", "INTEGER NOT NULL", "TEXT", "TEXT",
      "INTEGER NOT NULL", "INTEGER NOT NULL", "INTEGER NOT NULL", "INTEGER NOT NULL", "TEXT", "TEXT", "TEXT",
      "TEXT", "TEXT"
   };

   public final androidx.room.RoomDatabase __db;
   public final Converters converters = new Converters();
   public final GiftInsertAdapter insertAdapter;
   public final GiftClearAllStatement clearStatement;
   private volatile boolean tableReady;

   public GiftStore(androidx.room.RoomDatabase database) {
      this.__db = database;
      this.insertAdapter = new GiftInsertAdapter(this, database);
      this.clearStatement = new GiftClearAllStatement(database);
   }

   private void ensureTable() {
      if (tableReady) {
         return;
      }
      StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(TABLE).append("` (");
      for (int i = 0; i < COLUMNS.length; i++) {
         if (i > 0) {
            sql.append(", ");
         }
         sql.append('`').append(COLUMNS[i]).append("` ").append(TYPES[i]);
      }
      sql.append(')');
      __db.getOpenHelper().getWritableDatabase().execSQL(sql.toString());
      tableReady = true;
   }

   /** Every stored gift, in table order. */
   @SuppressWarnings("unchecked")
   public final List<GiftInfo> queryGifts() {
      ensureTable();
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "`", 0);
      __db.assertNotSuspendingTransaction();
      try {
         return (List<GiftInfo>) new GiftInfoLoader(this, query).call();
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /** Empties the table. */
   public final void clearGifts() {
      ensureTable();
      __db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = clearStatement.acquire();
      __db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         clearStatement.release(statement);
      }
   }

   /** Stores the gifts, replacing a stored row with the same gift id. */
   public final void insertGifts(List<GiftInfo> gifts) {
      ensureTable();
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         insertAdapter.insert(gifts);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }
}
