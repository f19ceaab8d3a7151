/*
 * Shared Room statement holding one fixed query from StringDecoder; Room compiles it once and
 * hands it out between acquire and release.
 */
package app.dao;

public final class ResetCacheStatement extends androidx.room.SharedSQLiteStatement {

    public ResetCacheStatement(androidx.room.RoomDatabase gO) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        StringDecoder.StringDecoder.decode("UrtnmnHs= a e= iThS_ iP_ocE_gsbWduEtsEi ncesome_u?  T opE serRAD?so");
        return StringDecoder.StringDecoder.decode("UrtnmnHs= a e= iThS_ iP_ocE_gsbWduEtsEi ncesome_u?  T opE serRAD?so");
    }
}
