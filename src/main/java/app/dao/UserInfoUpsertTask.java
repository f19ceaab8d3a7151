/*
 * Passes the whole UserInfo array to the DAO's updateStatement.handleMultiple inside one
 * transaction, so all rows commit together or, if any step throws, roll back together; returns
 * Unit.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class UserInfoUpsertTask implements Callable {
   public final UserInfo[] users;
   public final UserInfoDao dao;

   public UserInfoUpsertTask(UserInfoDao dao, UserInfo[] users) {
      this.dao = dao;
      this.users = users;
   }

   @Override
   public final Object call() throws Exception {
      UserInfoDao dao = this.dao;
      androidx.room.RoomDatabase db = dao.database;
      db.beginTransaction();

      try {
         dao.updateStatement.handleMultiple(this.users);
         db.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         db.endTransaction();
      }
   }
}
