/*
 * Room-backed ItemDao for ProgressSnapshot rows. The constructor creates three helpers once: an
 * insert adapter, an update adapter and a shared delete statement. Each write runs in its own
 * transaction, which commits only if no exception escapes. getAll runs a decoded select that takes
 * no arguments and maps every cursor row into a new ProgressSnapshot, looking up columns by
 * decoded name.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import android.database.Cursor;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class ItemDaoImpl implements ItemDao {

    public final RoomDatabase database;
    public final ItemInsertAdapter insertAdapter;
    public final ItemUpdateAdapter updateAdapter;
    public final ItemDeleteStatement deleteStatement;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ItemInsertAdapter(database, 1);
        this.updateAdapter = new ItemUpdateAdapter(database, 0);
        this.deleteStatement = new ItemDeleteStatement(database);
    }

    @Override
    public final void insertItems(ProgressSnapshot... newItems) {
        RoomDatabase repository = this.database;
        // Throws IllegalStateException when called inside a suspending Room transaction, before
        // any transaction is opened.
        repository.assertNotSuspendingTransaction();
        // All snapshots of one call commit together. If any insert throws, endTransaction runs
        // without setTransactionSuccessful and the whole batch is rolled back.
        repository.beginTransaction();

        try {
            this.insertAdapter.insert(newItems);
            repository.setTransactionSuccessful();
        } finally {
            repository.endTransaction();
        }

    }

    @Override
    public final void updateItem(ProgressSnapshot item) {
        RoomDatabase repository = this.database;
        repository.assertNotSuspendingTransaction();
        repository.beginTransaction();

        try {
            // handle binds through ItemUpdateAdapter.bind and executes the statement. The
            // affected-row count it returns is discarded here.
            this.updateAdapter.handle(item);
            repository.setTransactionSuccessful();
        } finally {
            repository.endTransaction();
        }

    }

    @Override
    public final void deleteItem(String taskId) {
        RoomDatabase repository = this.database;
        repository.assertNotSuspendingTransaction();
        ItemDeleteStatement statement = this.deleteStatement;
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement goes back whether the delete succeeds or throws.
        androidx.sqlite.db.SupportSQLiteStatement sqLiteStatement = statement.acquire();
        // A null taskId binds SQL NULL instead of throwing.
        if (taskId == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, taskId);
        }

        repository.beginTransaction();

        try {
            sqLiteStatement.executeUpdateDelete();
            repository.setTransactionSuccessful();
        } finally {
            repository.endTransaction();
            statement.release(sqLiteStatement);
        }

    }

    @Override
    public final ArrayList getAll() {
        // The query is acquired with zero argument slots, so nothing is bound and every row the
        // decoded select yields is read.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode("S Cp baFhEDE Lc*SeMOalTCDRn"), 0);
        RoomDatabase repository = this.database;
        repository.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor into memory first. Rows are read
        // straight from the database cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(repository, stmt, false);

        ArrayList snapshots;
        try {
            // Column indexes are resolved once before the loop. A missing decoded column name
            // makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
            int taskIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("takeksy_"));
            int fileNameIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("fhieaplt_"));
            int totalIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("pi_nfe_slio"));
            int downloadedIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("pa_ntk_ssio"));
            int liveOffsetIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("sgelnhnat_p"));
            int elapsedIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("tiem"));
            // Presized to the row count. An empty table gives an empty list, never null.
            snapshots = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                // The two text columns keep SQL NULL as Java null.
                String taskId =  cursor.isNull(taskIdIdx)
                        ? null : cursor.getString(taskIdIdx);

                String fileName = null;
                if (!cursor.isNull(fileNameIdx)) {
                    fileName = cursor.getString(fileNameIdx);
                }

                // The numeric columns have no null check; SQLite cursors return 0 for a NULL cell.
                long total     = cursor.getLong(totalIdx);
                long downloaded = cursor.getLong(downloadedIdx);
                long liveOffset = cursor.getLong(liveOffsetIdx);
                long elapsed   = cursor.getLong(elapsedIdx);

                snapshots.add(new ProgressSnapshot(
                        taskId,
                        fileName,
                        total,
                        downloaded,
                        liveOffset,
                        elapsed
                ));
            }
        } finally {
            // Both the cursor and the pooled query object are released even when a column lookup
            // throws. snapshots is returned only after both are freed.
            cursor.close();
            stmt.release();
        }

        return snapshots;
    }


}
