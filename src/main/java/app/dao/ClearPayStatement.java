/*
 * Gives Room one reusable shared SQL statement; its text comes from StringDecoder.decode each time
 * createQuery runs, and Room compiles it once.
 */
package app.dao;

import StringDecoder.StringDecoder;

public final class ClearPayStatement extends androidx.room.SharedSQLiteStatement {
   public ClearPayStatement(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      StringDecoder.decode("Urtna edTcitWs oe ?iP_  s?hEH_go ips ESE tnsRaE_oTA =ssDss=uu");
      return StringDecoder.decode("Urtna edTcitWs oe ?iP_  s?hEH_go ips ESE tnsRaE_oTA =ssDss=uu");
   }
}
