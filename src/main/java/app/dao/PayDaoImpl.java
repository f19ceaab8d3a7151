/*
 * Implements PayDao over Room. Inserts run PayInsertTransaction on the transactional path, while
 * lookups bind one key into a pooled query that PayJsonQuery runs and then releases.
 */
package app.dao;

import android.os.CancellationSignal;


import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public final class PayDaoImpl implements PayDao {
   public final androidx.room.RoomDatabase db;
   public final PayInsertAdapter insertAdapter;

   public PayDaoImpl(androidx.room.RoomDatabase database) {
      this.db = database;
      this.insertAdapter = new PayInsertAdapter(database, 1);
   }

   @Override
   public final Object insertPay(PayInfo info, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return androidx.room.CoroutinesRoom.execute(this.db, true, new PayInsertTransaction(this, info), continuation);
   }

   @Override
   public final Object findPayJson(String key, kotlin.coroutines.Continuation<? super String> continuation) {
      // The query takes a single bind argument; a null key is bound as SQL NULL rather than
      // rejected.
      androidx.room.RoomSQLiteQuery queryCallable = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("saf_etmcoahatpooyiy r?erw  yaempli=s _ejgp1l f_  nint"), 1);
      if (key == null) {
         queryCallable.bindNull(1);
      } else {
         queryCallable.bindString(1, key);
      }

      // Non-transactional read; the CancellationSignal allows coroutine cancellation to abort the
      // query, and PayJsonQuery frees the query afterwards.
      return androidx.room.CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new PayJsonQuery(this, queryCallable), continuation);
   }
}
