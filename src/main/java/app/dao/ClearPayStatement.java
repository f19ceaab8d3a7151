package app.dao;

import StringDecoder.StringDecoder;

/**
 * The statement's SQL comes from cv(), decoded again on every call.
 */
public final class ClearPayStatement extends eTS.aa8 {
   public ClearPayStatement(eTS.GO db) {
      super(db);
   }

   @Override
   public final String cv() {
      StringDecoder.decode("Urtna edTcitWs oe ?iP_  s?hEH_go ips ESE tnsRaE_oTA =ssDss=uu");
      return StringDecoder.decode("Urtna edTcitWs oe ?iP_  s?hEH_go ips ESE tnsRaE_oTA =ssDss=uu");
   }
}
