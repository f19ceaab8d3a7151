/*
 * Inserts one PayInfo inside its own transaction on the DAO's database and returns Unit; if the
 * adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

import java.util.concurrent.Callable;

public final class PayInsertTransaction implements Callable {
   public final PayDaoImpl dao;
   public final PayInfo info;

   public PayInsertTransaction(PayDaoImpl dao, PayInfo info) {
      this.dao = dao;
      this.info = info;
   }

   @Override
   public final Object call() throws Exception {
      PayDaoImpl dao = this.dao;
      androidx.room.RoomDatabase db = dao.db;
      db.beginTransaction();

      try {
         dao.insertAdapter.insert(this.info);
         db.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         db.endTransaction();
      }
   }
}
