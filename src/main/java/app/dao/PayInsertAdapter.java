package app.dao;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo;

public final class PayInsertAdapter extends eTS.mu {
   public PayInsertAdapter(eTS.GO db, int mode) {
      super(db, mode);
   }

   @Override
   public final String cv() {
      return StringDecoder.decode("IREp`ty (RL oajL)RTfgoST i_n? `p_ Ey`VEOyAOnaNapS )C`P,A`_?Ua`s,NIE( ");
   }

   /**
    * Placeholder 1 is the pay tag and 2 the pay JSON. Either may be null, which goes to aIW
    * instead of XT.
    */
   @Override
   public final void jf(e0E.lg statement, Object o) {
      PayInfo info = (PayInfo) o;
      if (info.getPayTag() == null) {
         statement.aIW(1);
      } else {
         statement.XT(1, info.getPayTag());
      }

      if (info.getPayJson() == null) {
         statement.aIW(2);
      } else {
         statement.XT(2, info.getPayJson());
      }
   }
}
