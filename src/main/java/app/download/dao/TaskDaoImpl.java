/*
 * Room-backed TaskDao for DownloadChunk rows keyed by task id. insertTasks writes a batch through
 * TaskInsertAdapter in one transaction. deleteTask runs the shared TaskDeleteStatement with the id
 * at position 1. queryTasks binds the id at position 1 of a decoded select and rebuilds each row
 * as a DownloadChunk. Writes commit only when no exception escapes, and statements and query
 * objects are released in finally blocks.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import android.database.Cursor;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class TaskDaoImpl implements TaskDao {
    public final RoomDatabase database;
    public final TaskInsertAdapter insertAdapter;
    public final TaskDeleteStatement deleteStatement;

    public TaskDaoImpl(RoomDatabase config) {
        this.database = config;
        this.insertAdapter = new TaskInsertAdapter(config, 1);
        new TaskSimpleInsertAdapter(config, 0);
        this.deleteStatement = new TaskDeleteStatement(config);
    }

    @Override
    public final void insertTasks(DownloadChunk... netResources) {
        RoomDatabase repository = this.database;
        repository.assertNotSuspendingTransaction();
        // The batch commits or rolls back as a whole. An exception from insert leaves no chunk
        // from this call stored.
        repository.beginTransaction();
        try {
            // Each chunk is bound by TaskInsertAdapter.bind into eight positions.
            this.insertAdapter.insert(netResources);
            repository.setTransactionSuccessful();
        } finally {
            repository.endTransaction();
        }
    }

    @Override
    public final void deleteTask(String taskId) {
        RoomDatabase config = this.database;
        config.assertNotSuspendingTransaction();
        TaskDeleteStatement statement = this.deleteStatement;
        // The shared statement is acquired before the transaction and released after
        // endTransaction in finally, even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement helper = statement.acquire();
        if (taskId == null) {
            helper.bindNull(1);
        } else {
            helper.bindString(1, taskId);
        }
        config.beginTransaction();
        try {
            helper.executeUpdateDelete();
            config.setTransactionSuccessful();
        } finally {
            config.endTransaction();
            statement.release(helper);
        }
    }

    @Override
    public final ArrayList queryTasks(String taskId) {
        // Acquired from Room's query pool with one argument slot, which matches the single id
        // bound below. release in finally returns it to the pool.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode("S Ta yC rE  aW_EbHeFhsTTkR ?k=s d*aEDMetLEROk"), 1);
        // A null taskId binds SQL NULL instead of throwing.
        if (taskId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, taskId);
        }
        RoomDatabase config = this.database;
        config.assertNotSuspendingTransaction();
        // The read runs outside any explicit transaction. The false flag asks DBUtil not to copy
        // the cursor first.
        Cursor query = androidx.room.util.DBUtil.query(config, acquire, false);
        try {
            // Indexes are resolved once by decoded column name. A missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("takeksy_"));
            int _cursorIndexOfRangeStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("poioisnt"));
            int _cursorIndexOfRangeEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("lntehg"));
            int _cursorIndexOfBytesDone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("rnedl_aey"));
            int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("tiem"));
            int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("ruc_otrtnye"));
            int _cursorIndexOfTempPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("ext_url"));
            int _cursorIndexOfEtag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("eni_tfeemlxa"));
            // Presized to the row count. No matching rows gives an empty list, never null.
            ArrayList _result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String _tmpTaskId;
                if (query.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = query.getString(_cursorIndexOfTaskId);
                }
                // The numeric reads have no null check, and SQLite yields 0 for a NULL cell. Only
                // the three text columns keep NULL as Java null.
                long _tmpRangeStart = query.getLong(_cursorIndexOfRangeStart);
                long _tmpRangeEnd = query.getLong(_cursorIndexOfRangeEnd);
                long _tmpBytesDone = query.getLong(_cursorIndexOfBytesDone);
                long _tmpUpdatedAt = query.getLong(_cursorIndexOfUpdatedAt);
                // retryCount is read as an int, which matches the int value that TaskInsertAdapter
                // widens to long when binding.
                int _tmpRetryCount = query.getInt(_cursorIndexOfRetryCount);
                String _tmpTempPath;
                if (query.isNull(_cursorIndexOfTempPath)) {
                    _tmpTempPath = null;
                } else {
                    _tmpTempPath = query.getString(_cursorIndexOfTempPath);
                }
                String _tmpEtag;
                if (query.isNull(_cursorIndexOfEtag)) {
                    _tmpEtag = null;
                } else {
                    _tmpEtag = query.getString(_cursorIndexOfEtag);
                }
                // The argument order is taskId, rangeStart, rangeEnd, bytesDone, updatedAt,
                // retryCount, tempPath and etag, which is the order TaskInsertAdapter binds at
                // positions 1 to 8.
                _result.add(new DownloadChunk(_tmpTaskId, _tmpRangeStart, _tmpRangeEnd, _tmpBytesDone, _tmpUpdatedAt, _tmpRetryCount, _tmpTempPath, _tmpEtag));
            }
            // Returning inside try still runs the finally block, so the cursor and query are
            // released after the list is complete.
            return _result;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
