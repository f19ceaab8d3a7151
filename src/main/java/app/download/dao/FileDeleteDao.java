package app.download.dao;

import com.prirerex.lib.downloader.db.DownloadDatabase;

import eTS.GO;

public final class FileDeleteDao implements FileDeleter {

    public final GO database;
    public final FileDeleteStatement deleteStatement;

    /**
     * DownloadDatabase is stored as a GO field, so it must be a GO.
     */
    public FileDeleteDao(final DownloadDatabase database) {
        this.database = database;
        new EmptyKeyAdapter(database, 1);
        deleteStatement = new FileDeleteStatement(database);
    }

    @Override
    public final void deleteEntry(final String id) {
        GO database = this.database;
        database.cv();
        // Bound before fE. The statement goes back through deleteStatement.fE after p3, even if p1
        // throws.
        e0E.lg supportSQLiteStatement = deleteStatement.h1();
        if (id == null) {
            supportSQLiteStatement.aIW(1);
        } else {
            supportSQLiteStatement.XT(1, id);
        }
        database.fE();
        try {
            supportSQLiteStatement.p1();
            database.zY();
        } finally {
            database.p3();
            deleteStatement.fE(supportSQLiteStatement);
        }
    }
}
