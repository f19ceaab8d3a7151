/*
 * Binds a PayInfo's tag and JSON string to parameters 1 and 2 of the decoded insert statement,
 * writing NULL for either one that is null. The int passed to the constructor is not used.
 */
package app.dao;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public final class PayInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public PayInsertAdapter(androidx.room.RoomDatabase db, int mode) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return StringDecoder.decode("IREp`ty (RL oajL)RTfgoST i_n? `p_ Ey`VEOyAOnaNapS )C`P,A`_?Ua`s,NIE( ");
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
      PayInfo info = (PayInfo) o;
      if (info.getPayTag() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, info.getPayTag());
      }

      if (info.getPayJson() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, info.getPayJson());
      }
   }
}
