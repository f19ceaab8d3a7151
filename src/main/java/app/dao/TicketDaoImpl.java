package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.dispatch2.ConfigHelpers;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and inserts TicketEntity rows through db and insertAdapter.
 */
public final class TicketDaoImpl implements TicketDao {
   public final eTS.GO db;
   public final TicketInsertAdapter insertAdapter;

   public TicketDaoImpl(eTS.GO database) {
      this.db = database;
      this.insertAdapter = new TicketInsertAdapter(database, 1);
   }

   @Override
   public final Object findTickets(String liveId, kotlin.coroutines.Continuation<? super List<TicketEntity>> continuation) {
      // liveId fills the single placeholder; null goes to aIW instead of XT.
      eTS.aas callableQuery = ConfigHelpers.buildEntry("s cielo_h?rerci etwtti  mueeynf*kt=dt e", "s cielo_h?rerci etwtti  mueeynf*kt=dt e", 1);
      if (liveId == null) {
         callableQuery.aIW(1);
      } else {
         callableQuery.XT(1, liveId);
      }

      return C1K.L.vz(this.db, new CancellationSignal(), new Callable() {
         @Override
         public final Object call() throws Exception {
            eTS.GO db = TicketDaoImpl.this.db;
            eTS.aas query = callableQuery;
            Cursor cursor = CKJ.lO.p1(db, query, false);
            ArrayList<TicketEntity> list;
            try {
               // Column positions are resolved by name once per query. The decoded names must
               // match the result columns.
               int liveIdIndex = Fde.e2.Kn(cursor, StringDecoder.decode("live_id"));
               int fSecIndex = Fde.e2.Kn(cursor, StringDecoder.decode("fesc_"));
               int lastStartTsIndex = Fde.e2.Kn(cursor, StringDecoder.decode("lr_at_statsts"));
               int wSecIndex = Fde.e2.Kn(cursor, StringDecoder.decode("wesc_"));
               int uidIndex = Fde.e2.Kn(cursor, StringDecoder.decode("udi"));
               int invalidIndex = Fde.e2.Kn(cursor, StringDecoder.decode("iild_vnsai"));
               // Capacity is the row count, so no rows gives an empty list.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // uid is reset to null for every row and stays null when its column is NULL.
                  String uid = null;
                  String rowLiveId = cursor.isNull(liveIdIndex) ? null : cursor.getString(liveIdIndex);
                  int fSec = cursor.getInt(fSecIndex);
                  long lastStartTs = cursor.getLong(lastStartTsIndex);
                  int wSec = cursor.getInt(wSecIndex);
                  if (!cursor.isNull(uidIndex)) {
                     uid = cursor.getString(uidIndex);
                  }
                  // Any non-zero value is true, matching the 1 or 0 that TicketInsertAdapter
                  // writes.
                  boolean invalid = cursor.getInt(invalidIndex) != 0;
                  list.add(new TicketEntity(rowLiveId, fSec, lastStartTs, wSec, uid, invalid));
               }
            } finally {
               // The cursor is closed and the query released even if a read or constructor throws.
               cursor.close();
               query.release();
            }
            return list;
         }
      }, continuation);
   }

   @Override
   public final Object insertTicket(TicketEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // A single ticket goes through mq. zY is reached only if mq returns, and p3 always runs in
      // finally.
      return C1K.L.p3(this.db, new Callable() {
         @Override
         public final Object call() throws Exception {
            TicketDaoImpl dao = TicketDaoImpl.this;
            eTS.GO _tmpDb = dao.db;
            _tmpDb.fE();

            kotlin.Unit result;
            try {
               dao.insertAdapter.mq(entity);
               _tmpDb.zY();
               result = kotlin.Unit.INSTANCE;
            } finally {
               _tmpDb.p3();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public final Object insertTickets(List<TicketEntity> tickets, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // The whole list goes through one p1 call between fE and zY. p3 runs in finally even when p1
      // throws.
      return C1K.L.p3(this.db, new Callable() {
         @Override
         public final Object call() throws Exception {
            TicketDaoImpl dao = TicketDaoImpl.this;
            eTS.GO _tmpDb = dao.db;
            _tmpDb.fE();

            kotlin.Unit result;
            try {
               dao.insertAdapter.p1(tickets);
               _tmpDb.zY();
               result = kotlin.Unit.INSTANCE;
            } finally {
               _tmpDb.p3();
            }

            return result;
         }
      }, continuation);
   }
}
