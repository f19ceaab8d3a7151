/*
 * Implements NimMessageDao on Room by pairing either an insert transaction or a bound query with
 * CoroutinesRoom.execute, which runs the work off the calling thread and resumes the continuation
 * with the result.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat.filter.QueueDrainContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NimMessageDaoImpl implements NimMessageDao {
   public final androidx.room.RoomDatabase db;
   public final NimMessageInsertAdapter insertAdapter;

   public NimMessageDaoImpl(androidx.room.RoomDatabase database) {
      this.db = database;
      // One insertion adapter is built per DAO and shared by every insert call; the adapter's
      // constructor ignores the int argument.
      this.insertAdapter = new NimMessageInsertAdapter(database, 1);
   }

   @Override
   public final Object insertMessages(ArrayList messages, QueueDrainContinuation continuation) {
      // true marks the work as transactional so Room schedules it for transactions;
      // NimMessageInsertTransaction itself begins, commits and ends the transaction.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new NimMessageInsertTransaction(this, messages), continuation);
   }

   @Override
   public final Object findMessageIds(String key, kotlin.coroutines.Continuation<? super List<String>> continuation) {
      // The query has exactly one bind slot; a null key is bound as SQL NULL instead of throwing.
      androidx.room.RoomSQLiteQuery callableQuery = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("ssf__e?6  mn meimfi g eu0uewimihtdg _alr ls0seou=rnmidtceoi"), 1);
      if (key == null) {
         callableQuery.bindNull(1);
      } else {
         callableQuery.bindString(1, key);
      }

      // The CancellationSignal lets Room stop the read if the calling coroutine is cancelled.
      return androidx.room.CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable() {
         @Override
         public final Object call() throws Exception {
            androidx.room.RoomDatabase db = NimMessageDaoImpl.this.db;
            androidx.room.RoomSQLiteQuery query = callableQuery;
            Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
            ArrayList<String> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // Only the first column of each row is read; NULL becomes a null entry, so the
                  // result keeps row order, duplicates and nulls as returned.
                  list.add(cursor.isNull(0) ? null : cursor.getString(0));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
      }, continuation);
   }
}
