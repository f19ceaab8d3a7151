/*
 * Maps a NimMessageInfo onto the four positional parameters of a decoded insert statement: UUID
 * text, call action, timestamp and uid text. Null strings are bound as SQL NULL. The constructor's
 * int argument is ignored.
 */
package app.dao;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.NimMessageInfo;

public final class NimMessageInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public NimMessageInsertAdapter(androidx.room.RoomDatabase db, int mode) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return StringDecoder.decode("IREna`uao,V?NRNmngcnuU?  _fu_t ?TIs(,``,OOe_ci( `o`sSRi`a))T tLEs`dEgl CiAAd,e`LiP,mEs_S? m``i,l");
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
      // Parameter positions 1 to 4 must match the column order written in the decoded statement
      // text.
      NimMessageInfo info = (NimMessageInfo) o;
      if (info.getMsgUUID() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, info.getMsgUUID());
      }

      statement.bindLong(2, info.getCallAction());
      statement.bindLong(3, info.getTs());
      if (info.getUid() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, info.getUid());
      }
   }
}
