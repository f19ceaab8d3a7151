package app.dao;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

public final class TicketInsertAdapter extends eTS.mu {
   public TicketInsertAdapter(eTS.GO db, int mode) {
      super(db, mode);
   }

   @Override
   public final String cv() {
      return StringDecoder.decode("IREtn```s```lL??O ctests,s` ,TCk`d`tei)?)E iiltuvE?R` ftsiU,Ltvaw_SSNye,,(Ri_adA ___dNec`,Ai`VI``?(c,lnP_?,,s itT iEe_rOa,");
   }

   /**
    * Placeholders 1 to 6 follow the TicketEntity constructor order used in findTickets: liveId,
    * fSec, lastStartTs, wSec, uid, invalid. Only liveId and uid are null-checked, and invalid is
    * written as 1 or 0.
    */
   @Override
   public final void jf(e0E.lg statement, Object o) {
      TicketEntity entity = (TicketEntity) o;
      if (entity.getLiveId() == null) {
         statement.aIW(1);
      } else {
         statement.XT(1, entity.getLiveId());
      }

      statement.alr(2, entity.getFSec());
      statement.alr(3, entity.getLastStartTs());
      statement.alr(4, entity.getWSec());
      if (entity.getUid() == null) {
         statement.aIW(5);
      } else {
         statement.XT(5, entity.getUid());
      }

      statement.alr(6, (long)(entity.isInvalid() ? 1 : 0));
   }
}
