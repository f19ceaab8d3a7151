/*
 * Supplies the SQL text for a SharedSQLiteStatement on the API cache. The statement has no bind
 * code of its own, so any slots are filled by whoever acquires it.
 */
package app.dao;

public final class ApiCacheClearQuery extends androidx.room.SharedSQLiteStatement {
  public ApiCacheClearQuery(androidx.room.RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    StringDecoder.StringDecoder.decode("DRcEe?Oc yE_E FehEacT eaaMc khL=RH_Eip W ");
    final String _query = StringDecoder.StringDecoder.decode("DRcEe?Oc yE_E FehEacT eaaMc khL=RH_Eip W ");
    return _query;
  }
}
