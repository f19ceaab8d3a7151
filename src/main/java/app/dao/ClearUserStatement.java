package app.dao;

import StringDecoder.StringDecoder;

/**
 * The statement's SQL comes from cv(), decoded again on every call.
 */
public final class ClearUserStatement extends eTS.aa8 {
   public ClearUserStatement(eTS.GO db) {
      super(db);
   }

   @Override
   public final String cv() {
      StringDecoder.decode("UrtnlHs= a  E_Aco=s oso  pS ngiWdhriu o_?DT?EP _sEseeeETRsi");
      return StringDecoder.decode("UrtnlHs= a  E_Aco=s oso  pS ngiWdhriu o_?DT?EP _sEseeeETRsi");
   }
}
