package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat.filter.QueueDrainContinuation;
import app.dispatch2.ConfigHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and inserts NimMessageInfo rows through db.
 */
public final class NimMessageDaoImpl implements NimMessageDao {
   public final eTS.GO db;
   public final NimMessageInsertAdapter insertAdapter;

   public NimMessageDaoImpl(eTS.GO database) {
      this.db = database;
      this.insertAdapter = new NimMessageInsertAdapter(database, 1);
   }

   @Override
   public final Object insertMessages(ArrayList messages, QueueDrainContinuation continuation) {
      // The whole list is handed to one NimMessageInsertTransaction, not inserted item by item.
      return C1K.L.p3(this.db, new NimMessageInsertTransaction(this, messages), continuation);
   }

   @Override
   public final Object findMessageIds(String key, kotlin.coroutines.Continuation<? super List<String>> continuation) {
      // The SQL has a single placeholder. A null key goes to aIW instead of XT.
      eTS.aas callableQuery = ConfigHelpers.buildEntry("ssf__e?6  mn meimfi g eu0uewimihtdg _alr ls0seou=rnmidtceoi", "ssf__e?6  mn meimfi g eu0uewimihtdg _alr ls0seou=rnmidtceoi", 1);
      if (key == null) {
         callableQuery.aIW(1);
      } else {
         callableQuery.XT(1, key);
      }

      return C1K.L.vz(this.db, new CancellationSignal(), new Callable() {
         @Override
         public final Object call() throws Exception {
            eTS.GO db = NimMessageDaoImpl.this.db;
            eTS.aas query = callableQuery;
            Cursor cursor = CKJ.lO.p1(db, query, false);
            ArrayList<String> list;
            try {
               // Only column 0 is read. NULL values stay in the list as null entries, and no rows
               // gives an empty list.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  list.add(cursor.isNull(0) ? null : cursor.getString(0));
               }
            } finally {
               // The cursor is closed and the query released even if reading fails.
               cursor.close();
               query.release();
            }
            return list;
         }
      }, continuation);
   }
}
