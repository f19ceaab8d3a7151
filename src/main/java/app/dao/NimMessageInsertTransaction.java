/*
 * Callable that inserts a whole list of messages inside one explicit transaction on the DAO's
 * database, so either every row is committed or, if any insert throws, none is.
 */
package app.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NimMessageInsertTransaction implements Callable {
   public final List messages;
   public final NimMessageDaoImpl dao;

   public NimMessageInsertTransaction(NimMessageDaoImpl dao, ArrayList messages) {
      this.dao = dao;
      this.messages = messages;
   }

   @Override
   public final Object call() throws Exception {
      NimMessageDaoImpl dao = this.dao;
      androidx.room.RoomDatabase db = dao.db;
      db.beginTransaction();

      try {
         dao.insertAdapter.insert(this.messages);
         db.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         // With setTransactionSuccessful skipped by an exception, endTransaction rolls the batch
         // back.
         db.endTransaction();
      }
   }
}
