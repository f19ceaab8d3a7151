/*
 * Reusable Room statement with a fixed query from StringDecoder; Room compiles it once, and
 * callers acquire and release it around each execution.
 */
package app.dao;

public final class ClearCacheStatement extends androidx.room.SharedSQLiteStatement {

    public ClearCacheStatement(androidx.room.RoomDatabase gO) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        StringDecoder.StringDecoder.decode("DRpeEgtE _TuiMsOsoLa_F rhnocEs");
        return StringDecoder.StringDecoder.decode("DRpeEgtE _TuiMsOsoLa_F rhnocEs");
    }
}
