/*
 * Reusable Room statement whose fixed query text comes from StringDecoder; callers acquire it,
 * bind and execute, then release it.
 */
package app.dao;

public final class PruneExpiredStatement extends androidx.room.SharedSQLiteStatement {

    public PruneExpiredStatement(androidx.room.RoomDatabase gO) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        StringDecoder.StringDecoder.decode("DRpeHs= usRnLg_E_T_osEonoFtsEaeOi hicdsE  r sE? WMi");
        return StringDecoder.StringDecoder.decode("DRpeHs= usRnLg_E_T_osEonoFtsEaeOi hicdsE  r sE? WMi");
    }
}
