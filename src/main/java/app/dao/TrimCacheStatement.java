/*
 * Reusable Room statement with a fixed query from StringDecoder, compiled once and shared through
 * acquire and release.
 */
package app.dao;

public final class TrimCacheStatement extends androidx.room.SharedSQLiteStatement {

    public TrimCacheStatement(androidx.room.RoomDatabase gO) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        StringDecoder.StringDecoder.decode("UrtnmHs= a  E_Aco=s osa  pS ngiWdhniu o_?DT?EP _sEseeeETRsi");
        return StringDecoder.StringDecoder.decode("UrtnmHs= a  E_Aco=s osa  pS ngiWdhniu o_?DT?EP _sEseeeETRsi");
    }
}
