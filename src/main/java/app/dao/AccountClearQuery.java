/*
 * Supplies the SQL text for the shared account-removal statement. AccountDao2.deleteAccount
 * acquires it, binds a uid into slot 1 and executes it inside a transaction.
 */
package app.dao;

public final class AccountClearQuery extends androidx.room.SharedSQLiteStatement {
  public AccountClearQuery(androidx.room.RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    StringDecoder.StringDecoder.decode("dru iean lco=f_u i( eewthmdtce)onero?f");
    final String _query = StringDecoder.StringDecoder.decode("dru iean lco=f_u i( eewthmdtce)onero?f");
    return _query;
  }
}
