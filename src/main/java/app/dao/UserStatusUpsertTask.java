/*
 * Hands the whole UserStatus array to the DAO's statusUpdateStatement.handleMultiple within one
 * transaction, committing every row together or rolling all back when an exception escapes;
 * returns Unit.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.concurrent.Callable;

public final class UserStatusUpsertTask implements Callable {
   public final UserStatus[] statuses;
   public final UserInfoDao dao;

   public UserStatusUpsertTask(UserInfoDao dao, UserStatus[] statuses) {
      this.dao = dao;
      this.statuses = statuses;
   }

   @Override
   public final Object call() throws Exception {
      UserInfoDao dao = this.dao;
      androidx.room.RoomDatabase db = dao.database;
      db.beginTransaction();

      try {
         dao.statusUpdateStatement.handleMultiple(this.statuses);
         db.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         db.endTransaction();
      }
   }
}
