/*
 * Deletes stored rows for one id by running the shared FileDeleteStatement inside its own
 * transaction on the supplied DownloadDatabase.
 */
package app.download.dao;

import com.prirerex.lib.downloader.db.DownloadDatabase;

import androidx.room.RoomDatabase;

public final class FileDeleteDao implements FileDeleter {

    public final RoomDatabase database;
    public final FileDeleteStatement deleteStatement;

    public FileDeleteDao(final DownloadDatabase database) {
        this.database = database;
        new EmptyKeyAdapter(database, 1);
        deleteStatement = new FileDeleteStatement(database);
    }

    @Override
    public final void deleteEntry(final String id) {
        RoomDatabase database = this.database;
        // Room throws here when the call is made inside a suspending transaction, before any
        // statement is touched.
        database.assertNotSuspendingTransaction();
        // The compiled statement is shared. Releasing it in finally returns it even when the
        // delete throws.
        androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement = deleteStatement.acquire();
        // A null id is bound as SQL NULL rather than causing a throw.
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, id);
        }
        // The transaction is committed only when executeUpdateDelete returns normally; on an
        // exception, endTransaction rolls back.
        database.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(supportSQLiteStatement);
        }
    }
}
