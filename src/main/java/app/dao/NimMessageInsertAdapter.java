package app.dao;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.NimMessageInfo;

public final class NimMessageInsertAdapter extends eTS.mu {
   public NimMessageInsertAdapter(eTS.GO db, int mode) {
      super(db, mode);
   }

   @Override
   public final String cv() {
      return StringDecoder.decode("IREna`uao,V?NRNmngcnuU?  _fu_t ?TIs(,``,OOe_ci( `o`sSRi`a))T tLEs`dEgl CiAAd,e`LiP,mEs_S? m``i,l");
   }

   /**
    * Placeholders are 1 uuid, 2 call action, 3 ts, 4 uid. Only the two text fields are checked for
    * null.
    */
   @Override
   public final void jf(e0E.lg statement, Object o) {
      NimMessageInfo info = (NimMessageInfo) o;
      if (info.getMsgUUID() == null) {
         statement.aIW(1);
      } else {
         statement.XT(1, info.getMsgUUID());
      }

      statement.alr(2, info.getCallAction());
      statement.alr(3, info.getTs());
      if (info.getUid() == null) {
         statement.aIW(4);
      } else {
         statement.XT(4, info.getUid());
      }
   }
}
