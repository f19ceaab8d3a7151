/*
 * Implements the API cache DAO on Room. insert hands an ApiCacheInsertCallable to
 * CoroutinesRoom.execute, and that callable wraps the shared insertAdapter in a transaction.
 * getByKey binds one key into a pooled query and maps the first result row into an ApiCacheEntity.
 * Both methods return whatever CoroutinesRoom.execute returns for the given continuation.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

public final class ApiCacheDao2 implements ApiCacheDao {
    /**
     * Public so ApiCacheInsertCallable can open its transaction on this database.
     */
    public final androidx.room.RoomDatabase db;
    /**
     * Public so ApiCacheInsertCallable can insert through it. It binds the cache key, the JSON
     * data and the update time into slots 1 to 3.
     */
    public final ApiCacheInsertAdapter insertAdapter;

    public ApiCacheDao2(androidx.room.RoomDatabase db) {
        this.db = db;
        insertAdapter = new ApiCacheInsertAdapter(db, 1);
        new ApiCacheClearQuery(db);
    }

    @Override
    public Object insert(final ApiCacheEntity entity, kotlin.coroutines.Continuation $completion) {
        // The true flag, together with the callable's own transaction, makes each insert commit or
        // roll back on its own.
        return androidx.room.CoroutinesRoom.execute(db, true, new ApiCacheInsertCallable(this, entity), $completion);
    }

    @Override
    public Object getByKey(final String key, kotlin.coroutines.Continuation<? super ApiCacheEntity> $completion) {
        // One argument slot; slot 1 gets the key, or SQL NULL when key is null.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("S iWc=T pHe LMehLC_E Ea ?*heEcyFRIaIcMETkc O _1 aR "), 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The signal lets Room cancel the query if the awaiting coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ApiCacheEntity>() {
            @Override
            public ApiCacheEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    // All three columns are looked up by name before any row is read, so a result
                    // missing one of them throws.
                    final int _cursorIndexOfCacheKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("cyahk_cee"));
                    final int _cursorIndexOfDataJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("dnaasjto_"));
                    final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("ua_tdetpda"));
                    final ApiCacheEntity _result;
                    // Only the first row is mapped; when no row matches, the method delivers null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpCacheKey;
                        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                            _tmpCacheKey = null;
                        } else {
                            _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                        }
                        final String _tmpDataJson;
                        if (_cursor.isNull(_cursorIndexOfDataJson)) {
                            _tmpDataJson = null;
                        } else {
                            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
                        }
                        final long _tmpUpdatedAt;
                        // The update time is read as a primitive long with no NULL check, unlike
                        // the two string columns.
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new ApiCacheEntity(_tmpCacheKey, _tmpDataJson, _tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released in finally, so the pooled query
                    // is returned even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
