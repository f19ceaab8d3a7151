/*
 * Persists DownloadTask rows through Room. Inserts, updates and deletes each run inside their own
 * transaction, while findRecord and findRecords map result rows back into DownloadTask objects.
 * Reads resolve every column index once per query, copy each string with an explicit NULL check,
 * turn integer flags into booleans and pass the stored payload text through AppUtils.parseItem.
 * Statement creation and binding for writes are handed to RecordInsertAdapter, KeyOnlyAdapter and
 * TaskStatement. Every method asserts that the thread is not inside a suspending transaction, and
 * every statement or query it acquires is released in a finally block.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import com.prirerex.lib.downloader.db.DownloadDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.download2.DownloadPayload;
import app.ui3.AppUtils;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl2 implements RecordDao {
    // Held as RoomDatabase although the constructor takes DownloadDatabase; all transactions and
    // queries below go through it.
    public final RoomDatabase database;
    // Receives this DAO as well as the database; it is used only by insertRecord.
    public final RecordInsertAdapter insertionAdapter;
    public final AppUtils appUtils = new AppUtils();
    // Used only by updateRecord, through its handle call.
    public final KeyOnlyAdapter updateAdapter;
    // Shared statement that deleteRecord acquires and releases on each call.
    public final TaskStatement deleteStatement;

    // Builds the three statement helpers once, all tied to the same database passed in here.
    public TaskDaoImpl2(final DownloadDatabase database) {
        this.database = database;
        this.insertionAdapter = new RecordInsertAdapter(this, database);
        this.updateAdapter = new KeyOnlyAdapter(database, 0);
        this.deleteStatement = new TaskStatement(database);
    }

    @Override
    public void insertRecord(final DownloadTask task) {
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateRecord(final DownloadTask task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds the task and runs its statement; the commit is marked only after
            // it returns normally.
            this.updateAdapter.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteRecord(final String requestId) {
        this.database.assertNotSuspendingTransaction();
        // The delete statement is acquired and bound before the transaction begins; a null
        // requestId binds SQL NULL.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        if (requestId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, requestId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release follows endTransaction and runs even when the delete throws, so the shared
            // statement is never left checked out.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public DownloadTask findRecord(final String requestId) {
        // The pooled query holds one argument slot, which the requestId below fills.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("S DIRkLOlWkEMaE *nE=RnsToa fybt  DedC H _Ewo?oF"), 1);
        if (requestId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, requestId);
        }
        this.database.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the result into an in-memory cursor, so rows come
        // straight from this cursor, which the finally block must close.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
        try {
            // Each index lookup throws if the result set has no such column, before any row is
            // read. The key column uses the same name string as MetaDaoImpl.findFile.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("takeksy_"));
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ulr"));
            final int _cursorIndexOfDirectory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("fieidlr_"));
            final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("feieanlm_"));
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("toderactn_hu"));
            final int _cursorIndexOfSupportsResume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ppstr_ptruao"));
            final int _cursorIndexOfETag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("staet"));
            final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("clttetn_gnoneh"));
            final int _cursorIndexOfErrorCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ctntne_eptoy"));
            final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("edoer_rrco"));
            final int _cursorIndexOfErrorMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ea_orrenorrs"));
            final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ci_eteaemtr"));
            final int _cursorIndexOfLastStartedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ui_eteadmtp"));
            final int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ruc_otrtnye"));
            final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("d_ndwaanoioorultd"));
            final int _cursorIndexOfWifiOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("rritl_ngeea_gunaqes"));
            final int _cursorIndexOfLastModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("rrnslee_heauqtgtgne_"));
            final int _cursorIndexOfCookies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("e_ixtaa_oftdn"));
            final int _cursorIndexOfReferer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("d_wuanecoooslrd"));
            final int _cursorIndexOfUserAgent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("reeerfrr"));
            final DownloadTask _result;
            // Only the first row is mapped; any further rows are ignored, and an empty result
            // yields null.
            if (_cursor.moveToFirst()) {
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUrl);
                }
                // The stored payload text, or null for a NULL column, is converted by
                // AppUtils.parseItem; whatever it returns for that input becomes _tmpPayload.
                final DownloadPayload _tmpPayload = AppUtils.parseItem(_tmp);
                final String _tmpDirectory;
                if (_cursor.isNull(_cursorIndexOfDirectory)) {
                    _tmpDirectory = null;
                } else {
                    _tmpDirectory = _cursor.getString(_cursorIndexOfDirectory);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                // Integer and long columns are read without a NULL check, unlike the string
                // columns.
                final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final boolean _tmpSupportsResume;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsResume);
                // The flag is stored as an integer: 0 reads as false and any other value as true,
                // so both 1 and 2 give true.
                _tmpSupportsResume = _tmp_1 != 0;
                final String _tmpETag;
                if (_cursor.isNull(_cursorIndexOfETag)) {
                    _tmpETag = null;
                } else {
                    _tmpETag = _cursor.getString(_cursorIndexOfETag);
                }
                final long _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                final String _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _tmpErrorCode = null;
                } else {
                    _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                    _tmpErrorMessage = null;
                } else {
                    _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final long _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                final long _tmpLastStartedAt = _cursor.getLong(_cursorIndexOfLastStartedAt);
                final int _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final boolean _tmpWifiOnly;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
                // Same integer-to-boolean rule as _tmpSupportsResume.
                _tmpWifiOnly = _tmp_2 != 0;
                final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final String _tmpCookies;
                if (_cursor.isNull(_cursorIndexOfCookies)) {
                    _tmpCookies = null;
                } else {
                    _tmpCookies = _cursor.getString(_cursorIndexOfCookies);
                }
                final String _tmpReferer;
                if (_cursor.isNull(_cursorIndexOfReferer)) {
                    _tmpReferer = null;
                } else {
                    _tmpReferer = _cursor.getString(_cursorIndexOfReferer);
                }
                final String _tmpUserAgent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                // The twenty values are passed by position, so their order must match the
                // DownloadTask constructor. Swapping two String values, such as _tmpDirectory and
                // _tmpFileName, would still compile.
                _result = new DownloadTask(_tmpRequestId, _tmpPayload, _tmpDirectory, _tmpFileName, _tmpStatus, _tmpSupportsResume, _tmpETag, _tmpTotalBytes, _tmpErrorCode, _tmpPriority, _tmpErrorMessage, _tmpDownloadedBytes, _tmpLastStartedAt, _tmpRetryCount, _tmpUpdatedAt, _tmpWifiOnly, _tmpLastModified, _tmpCookies, _tmpReferer, _tmpUserAgent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query is released; both run even if a
            // lookup or the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList findRecords(final String... ids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL is assembled from a fixed prefix, one placeholder per id and a fixed suffix.
        _stringBuilder.append(StringDecoder.decode("S DIR C aEi ooaEb eFosTltRf(nnw n* WDMdELEHOt"));
        // _inputSize drives both the placeholder count and the argument count below, which keeps
        // the two in step.
        final int _inputSize = ids.length;
        // Appends one comma-separated placeholder per id: three ids give ?,?,? and zero ids add
        // nothing.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(")BeERtSYiRa dOt Dmpu_ EDe C"));
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        // Binding indices are one-based: ids[0] goes to 1, ids[1] to 2 and so on; null entries
        // bind SQL NULL.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The assertion runs only after the query is fully bound and before anything touches the
        // database.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
        try {
            // Column indices are resolved once before the loop and reused for every row; a missing
            // column throws before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("takeksy_"));
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ulr"));
            final int _cursorIndexOfDirectory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("fieidlr_"));
            final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("feieanlm_"));
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("toderactn_hu"));
            final int _cursorIndexOfSupportsResume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ppstr_ptruao"));
            final int _cursorIndexOfETag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("staet"));
            final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("clttetn_gnoneh"));
            final int _cursorIndexOfErrorCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ctntne_eptoy"));
            final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("edoer_rrco"));
            final int _cursorIndexOfErrorMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ea_orrenorrs"));
            final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ci_eteaemtr"));
            final int _cursorIndexOfLastStartedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ui_eteadmtp"));
            final int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ruc_otrtnye"));
            final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("d_ndwaanoioorultd"));
            final int _cursorIndexOfWifiOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("rritl_ngeea_gunaqes"));
            final int _cursorIndexOfLastModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("rrnslee_heauqtgtgne_"));
            final int _cursorIndexOfCookies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("e_ixtaa_oftdn"));
            final int _cursorIndexOfReferer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("d_wuanecoooslrd"));
            final int _cursorIndexOfUserAgent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("reeerfrr"));
            // Presized to the cursor's row count, because each row adds exactly one element.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while (_cursor.moveToNext()) {
                final DownloadTask _item_1;
                final String _tmpRequestId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpRequestId = null;
                } else {
                    _tmpRequestId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUrl);
                }
                // Same payload conversion as in findRecord.
                final DownloadPayload _tmpPayload = AppUtils.parseItem(_tmp);
                final String _tmpDirectory;
                if (_cursor.isNull(_cursorIndexOfDirectory)) {
                    _tmpDirectory = null;
                } else {
                    _tmpDirectory = _cursor.getString(_cursorIndexOfDirectory);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final boolean _tmpSupportsResume;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsResume);
                _tmpSupportsResume = _tmp_1 != 0;
                final String _tmpETag;
                if (_cursor.isNull(_cursorIndexOfETag)) {
                    _tmpETag = null;
                } else {
                    _tmpETag = _cursor.getString(_cursorIndexOfETag);
                }
                final long _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                final String _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _tmpErrorCode = null;
                } else {
                    _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                    _tmpErrorMessage = null;
                } else {
                    _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final long _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                final long _tmpLastStartedAt = _cursor.getLong(_cursorIndexOfLastStartedAt);
                final int _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final boolean _tmpWifiOnly;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
                _tmpWifiOnly = _tmp_2 != 0;
                final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                final String _tmpCookies;
                if (_cursor.isNull(_cursorIndexOfCookies)) {
                    _tmpCookies = null;
                } else {
                    _tmpCookies = _cursor.getString(_cursorIndexOfCookies);
                }
                final String _tmpReferer;
                if (_cursor.isNull(_cursorIndexOfReferer)) {
                    _tmpReferer = null;
                } else {
                    _tmpReferer = _cursor.getString(_cursorIndexOfReferer);
                }
                final String _tmpUserAgent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                // Built in the same positional order as in findRecord, so any change to the
                // DownloadTask constructor must be made in both places.
                _item_1 = new DownloadTask(_tmpRequestId, _tmpPayload, _tmpDirectory, _tmpFileName, _tmpStatus, _tmpSupportsResume, _tmpETag, _tmpTotalBytes, _tmpErrorCode, _tmpPriority, _tmpErrorMessage, _tmpDownloadedBytes, _tmpLastStartedAt, _tmpRetryCount, _tmpUpdatedAt, _tmpWifiOnly, _tmpLastModified, _tmpCookies, _tmpReferer, _tmpUserAgent);
                _result.add(_item_1);
            }
            // With no matching rows this is an empty list, not null, unlike findRecord.
            return _result;
        } finally {
            // Freed in finally as in findRecord, so a failure in the middle of the loop still
            // releases the cursor and the pooled query.
            _cursor.close();
            _statement.release();
        }
    }
}
