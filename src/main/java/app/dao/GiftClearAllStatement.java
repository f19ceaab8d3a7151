package app.dao;

/**
 * Empties GiftStore's table (GiftLoader clears it before storing a refreshed list).
 */
public final class GiftClearAllStatement extends androidx.room.SharedSQLiteStatement {
   public GiftClearAllStatement(androidx.room.RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `" + GiftStore.TABLE + "`";
   }
}
