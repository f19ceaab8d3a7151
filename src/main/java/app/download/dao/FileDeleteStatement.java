/*
 * Shared Room statement behind FileDeleteDao.deleteEntry, which binds the id at position 1. Room
 * compiles the decoded text once and reuses it between acquire and release.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FileDeleteStatement extends SharedSQLiteStatement {
    public FileDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        StringDecoder.decode("DRRt yTbDE  eW_EtHeOesEmkM ?u=s aFaEBDatLER k");
        return StringDecoder.decode("DRRt yTbDE  eW_EtHeOesEmkM ?u=s aFaEBDatLER k");
    }
}
