/*
 * Provides Room a single shared statement built from a decoded SQL string; SharedSQLiteStatement
 * compiles it once and reuses it for later calls.
 */
package app.dao;

import StringDecoder.StringDecoder;

public final class ClearUserStatement extends androidx.room.SharedSQLiteStatement {
   public ClearUserStatement(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      StringDecoder.decode("UrtnlHs= a  E_Aco=s oso  pS ngiWdhriu o_?DT?EP _sEseeeETRsi");
      return StringDecoder.decode("UrtnlHs= a  E_Aco=s oso  pS ngiWdhriu o_?DT?EP _sEseeeETRsi");
   }
}
