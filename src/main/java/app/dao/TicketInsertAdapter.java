/*
 * Binds a TicketEntity to the six parameters of the decoded insert statement in a fixed order:
 * live id, fSec, lastStartTs, wSec, uid, then the invalid flag. Null strings become SQL NULL, and
 * the flag is stored as 1 for true and 0 for false. The int passed to the constructor is ignored.
 */
package app.dao;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

public final class TicketInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public TicketInsertAdapter(androidx.room.RoomDatabase db, int mode) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return StringDecoder.decode("IREtn```s```lL??O ctests,s` ,TCk`d`tei)?)E iiltuvE?R` ftsiU,Ltvaw_SSNye,,(Ri_adA ___dNec`,Ai`VI``?(c,lnP_?,,s itT iEe_rOa,");
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
      TicketEntity entity = (TicketEntity) o;
      if (entity.getLiveId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.getLiveId());
      }

      // fSec and wSec are widened to long by bindLong; no range check is made on any numeric
      // field.
      statement.bindLong(2, entity.getFSec());
      statement.bindLong(3, entity.getLastStartTs());
      statement.bindLong(4, entity.getWSec());
      if (entity.getUid() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getUid());
      }

      statement.bindLong(6, (long)(entity.isInvalid() ? 1 : 0));
   }
}
