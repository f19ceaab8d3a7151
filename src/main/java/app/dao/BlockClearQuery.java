/*
 * Supplies the SQL text for BlockDaoImpl's clear statement. That statement runs with no bound
 * arguments inside a transaction.
 */
package app.dao;

public final class BlockClearQuery extends androidx.room.SharedSQLiteStatement {
  public BlockClearQuery(androidx.room.RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    StringDecoder.StringDecoder.decode("DRkEbrMe LcFTsuE olE_O");
    final String _query = StringDecoder.StringDecoder.decode("DRkEbrMe LcFTsuE olE_O");
    return _query;
  }
}
