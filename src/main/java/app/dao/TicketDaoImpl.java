/*
 * Implements TicketDao on Room. Reads bind the live id into a pooled one-parameter query, map each
 * row to a TicketEntity through its six-argument constructor, and free the cursor and query in a
 * finally block. Both insert methods wrap the shared TicketInsertAdapter in an explicit
 * transaction and pass the work to CoroutinesRoom.execute, which completes the continuation with
 * Unit.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TicketDaoImpl implements TicketDao {
   public final androidx.room.RoomDatabase db;
   public final TicketInsertAdapter insertAdapter;

   public TicketDaoImpl(androidx.room.RoomDatabase database) {
      this.db = database;
      // The adapter's constructor ignores the int argument; one adapter serves both insert
      // methods.
      this.insertAdapter = new TicketInsertAdapter(database, 1);
   }

   @Override
   public final Object findTickets(String liveId, kotlin.coroutines.Continuation<? super List<TicketEntity>> continuation) {
      androidx.room.RoomSQLiteQuery callableQuery = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.decode("s cielo_h?rerci etwtti  mueeynf*kt=dt e"), 1);
      // A null live id is bound as SQL NULL instead of throwing.
      if (liveId == null) {
         callableQuery.bindNull(1);
      } else {
         callableQuery.bindString(1, liveId);
      }

      // Run outside a transaction with a CancellationSignal, so a cancelled coroutine can abort
      // the read.
      return androidx.room.CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable() {
         @Override
         public final Object call() throws Exception {
            androidx.room.RoomDatabase db = TicketDaoImpl.this.db;
            androidx.room.RoomSQLiteQuery query = callableQuery;
            Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
            ArrayList<TicketEntity> list;
            try {
               // Column indexes are resolved by decoded name once per call; a missing column
               // throws before any row is mapped.
               int liveIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("live_id"));
               int fSecIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("fesc_"));
               int lastStartTsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("lr_at_statsts"));
               int wSecIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("wesc_"));
               int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("udi"));
               int invalidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("iild_vnsai"));
               // Pre-sized to the row count; no matching rows gives an empty list rather than
               // null.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // Declared inside the loop, so uid starts as null on every row and keeps that
                  // value unless the column holds a value.
                  String uid = null;
                  String rowLiveId = cursor.isNull(liveIdIndex) ? null : cursor.getString(liveIdIndex);
                  int fSec = cursor.getInt(fSecIndex);
                  // Read as a long, unlike the int columns beside it, so values beyond int range
                  // are kept.
                  long lastStartTs = cursor.getLong(lastStartTsIndex);
                  int wSec = cursor.getInt(wSecIndex);
                  if (!cursor.isNull(uidIndex)) {
                     uid = cursor.getString(uidIndex);
                  }
                  // Stored as an integer flag: 0 gives false, any nonzero value such as 1 gives
                  // true.
                  boolean invalid = cursor.getInt(invalidIndex) != 0;
                  list.add(new TicketEntity(rowLiveId, fSec, lastStartTs, wSec, uid, invalid));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
      }, continuation);
   }

   @Override
   public final Object insertTicket(TicketEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // A single insert in its own transaction; if insert throws, setTransactionSuccessful is
      // never reached and endTransaction rolls it back.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            TicketDaoImpl dao = TicketDaoImpl.this;
            androidx.room.RoomDatabase _tmpDb = dao.db;
            _tmpDb.beginTransaction();

            kotlin.Unit result;
            try {
               dao.insertAdapter.insert(entity);
               _tmpDb.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               _tmpDb.endTransaction();
            }

            // result is only returned after the finally block, once the commit or rollback has
            // finished.
            return result;
         }
      }, continuation);
   }

   @Override
   public final Object insertTickets(List<TicketEntity> tickets, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // All tickets go in one transaction, so a failure partway leaves none of the list stored; an
      // empty list commits a transaction with no rows.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable() {
         @Override
         public final Object call() throws Exception {
            TicketDaoImpl dao = TicketDaoImpl.this;
            androidx.room.RoomDatabase _tmpDb = dao.db;
            _tmpDb.beginTransaction();

            kotlin.Unit result;
            try {
               dao.insertAdapter.insert(tickets);
               _tmpDb.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               _tmpDb.endTransaction();
            }

            return result;
         }
      }, continuation);
   }
}
