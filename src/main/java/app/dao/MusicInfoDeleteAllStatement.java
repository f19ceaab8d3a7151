/*
 * Shared Room statement with a fixed query; MusicInfoDaoImpl.deleteAll acquires it, executes it
 * inside a transaction and releases it.
 */
package app.dao;

public final class MusicInfoDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public MusicInfoDeleteAllStatement(androidx.room.RoomDatabase gO) {
        super(gO);
    }

    @Override
    public final String createQuery() {
        StringDecoder.StringDecoder.decode("DRcEmoMf LiFTniE suE_O");
        return StringDecoder.StringDecoder.decode("DRcEmoMf LiFTniE suE_O");
    }
}
