/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.database;

/**
 * The database operations SqlDatabase adds to its open/query/write set and that DatabaseManager, DatabaseBackupUtil and
 * MonitoredDatabase call: readiness, closed state, flush and reset.
 */
public interface DatabaseApi {
    boolean isReady();

    boolean isClosed();

    void flush();

    void reset();

    /** Whether a flush is due after a backup (DatabaseBackupUtil): only a ready database is flushed. */
    default boolean shouldFlush() {
        return isReady();
    }
}
