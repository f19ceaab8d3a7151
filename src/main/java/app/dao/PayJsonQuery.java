/*
 * Runs the DAO's bound query and returns the first column of the first row as a string, or null
 * when there are no rows or that value is NULL. Any later rows are ignored, and the finally block
 * frees both cursor and query.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class PayJsonQuery implements Callable {
   public final androidx.room.RoomSQLiteQuery query;
   public final PayDaoImpl dao;

   public PayJsonQuery(PayDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      androidx.room.RoomDatabase db = this.dao.db;
      androidx.room.RoomSQLiteQuery query = this.query;
      Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
