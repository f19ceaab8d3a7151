/*
 * Shared Room statement behind ItemDaoImpl.deleteItem, which binds the task id at position 1. Room
 * compiles the decoded text once and reuses it between acquire and release.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ItemDeleteStatement extends SharedSQLiteStatement {
    public ItemDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        StringDecoder.decode("DRcnt ECaa ODRyFl EbH=DELe_ sMkh?WS Ta ekpEE");
        return StringDecoder.decode("DRcnt ECaa ODRyFl EbH=DELe_ sMkh?WS Ta ekpEE");
    }
}
