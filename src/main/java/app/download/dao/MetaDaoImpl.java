/*
 * Stores, deletes and looks up MetaRecord rows through Room by a single string key. insertFile
 * hands a record to an insertion adapter whose bind step writes five positional values, with the
 * extras map turned into JSON by the shared Gson instance. findFile reads one row back and parses
 * that JSON into a Map<String, String>. deleteFile reuses a shared statement that binds only the
 * key. Each write runs in its own transaction, and each method first asserts that the thread is
 * not inside a suspending transaction.
 */
package app.download.dao;

import StringDecoder.StringDecoder;

import android.database.Cursor;

import com.prirerex.lib.downloader.db.MapDataConverter$stringToMap$1;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.device2.JsonUtils;
import app.media5.ComposeUtils;

import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaDaoImpl implements FileDao {
    // The Room database that every statement, query and transaction in this class runs against.
    public final RoomDatabase database;

    public final ComposeUtils converter = new ComposeUtils();

    // Builds and binds the insert statement for MetaRecord values; its insert call is reached only
    // from insertFile.
    public final EntityInsertionAdapter insertionAdapter;

    // Shared delete statement bound by key; each acquire must be paired with a release so the
    // statement can be reused on the next call.
    public final MetaDeleteStatement deleteStatement;

    public MetaDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("IREDt(eilette) ?TA`at,tonn`V,NEOaarrt`y ?ECe``u_o`E?PM e`htL,LakcltA)In`ne`ST`_`x, _c_? st,Rden?I,tRdp rUtgOn ebeyf,(Nkc,oS`");
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                // Positions 1 to 5 are bound in this order: key, name, timestamp, type, extras.
                // The query text must list its placeholders in the same order.
                final MetaRecord value = (MetaRecord) entity;
                if (value.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.key);
                }
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                // The timestamp is a primitive long, so it is always bound and is never NULL.
                statement.bindLong(3, value.timestamp);
                if (value.type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.type);
                }
                // Gson writes a null map as the JSON text null, so position 5 always gets a
                // string, and findFile reads that text back as a null map.
                final String _tmp_1 = JsonUtils.gson.toJson(value.extras);
                statement.bindString(5, _tmp_1);
            }
        };
        // the delete adapter is created but never kept
        new MetaDeletionAdapter(database, 0);
        this.deleteStatement = new MetaDeleteStatement(database);
    }

    @Override
    public void insertFile(final MetaRecord file) {
        // Commits only if the insert returns without throwing; endTransaction always runs, so a
        // failure rolls the insert back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(file);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteFile(final String key) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts; a null key binds SQL
        // NULL.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement is free for the next caller.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public MetaRecord findFile(final String key) {
        // The pooled query reserves one argument slot, which the key fills below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("S MIRkLOdWkEMtE *aE=RnsTaa fybt  DeaC H _Ete?oF"), 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
        try {
            // Each lookup throws if the result set lacks that column, so these names must match
            // what the query selects.
            final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("takeksy_"));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("r_eidrtlrceu"));
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("clttetn_gnoneh"));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("ctntne_eptoy"));
            final int _cursorIndexOfExtras = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("etx"));
            final MetaRecord _result;
            // Only the first row is read; when no row matches, the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final Map<String, String> _tmpExtras;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfExtras);
                }
                // Parses the extras JSON back into a string map. A NULL column passes a null
                // string, for which Gson returns null.
                _tmpExtras = (Map<String, String>) JsonUtils.gson.fromJson(_tmp, new MapDataConverter$stringToMap$1().getType());
                _result = new MetaRecord(_tmpKey, _tmpName, _tmpTimestamp, _tmpType, _tmpExtras);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both are freed in finally, so the cursor and the pooled query are released whether
            // mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
