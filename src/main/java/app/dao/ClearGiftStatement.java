/*
 * Supplies Room with a single shared SQL statement whose text is produced at run time by
 * StringDecoder.decode; SharedSQLiteStatement compiles it once and lends it to callers.
 */
package app.dao;

import StringDecoder.StringDecoder;

public final class ClearGiftStatement extends androidx.room.SharedSQLiteStatement {
   public ClearGiftStatement(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      StringDecoder.decode("Urtn_?siA_si e  _E  =osmE_gitsPasEDe=ncuoh ?Sios  epTRHdu TEWs");
      return StringDecoder.decode("Urtn_?siA_si e  _E  =osmE_gitsPasEDe=ncuoh ?Sios  epTRHdu TEWs");
   }
}
