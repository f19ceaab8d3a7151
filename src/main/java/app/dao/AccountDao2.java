/*
 * Implements the account DAO on a Room database as Kotlin-suspend-style methods. Each method hands
 * a Callable to CoroutinesRoom.execute and returns whatever that call returns for the
 * continuation. Reads acquire a pooled RoomSQLiteQuery, bind their argument, and map each cursor
 * row's uid and access-token columns into an AccountInfo; the cursor is closed and the query
 * released when the Callable finishes. Writes open an explicit transaction inside the Callable:
 * inserts go through the shared insertAdapter and deletes through the shared clearQuery statement.
 * The only state is the db and the two adapters created once in the constructor, so every call on
 * one instance shares them.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AccountDao2 implements AccountDao {
    /**
     * Every query and transaction runs against this database, and every adapter is built on it so
     * its statements compile there.
     */
    public final androidx.room.RoomDatabase db;
    /**
     * Used by insertAccount; for each insert it binds the uid into slot 1 and the access token
     * into slot 2.
     */
    public final AccountInsertAdapter insertAdapter;
    /**
     * Shared by every deleteAccount call; releasing the statement after each use lets the next
     * acquire reuse it instead of compiling a new one.
     */
    public final AccountClearQuery clearQuery;

    public AccountDao2(androidx.room.RoomDatabase db) {
        this.db = db;
        insertAdapter = new AccountInsertAdapter(db, 1);
        new AccountUpsertAdapter(db, 1);
        new AccountDeleteAdapter(db, 0);
        new AccountUpdateAdapter(db, 0);
        clearQuery = new AccountClearQuery(db);
        new AccountReplaceAdapter(db, 1);
        new AccountRefreshAdapter(db, 0);
    }

    @Override
    public Object findAccount(final String uid, kotlin.coroutines.Continuation<? super AccountInfo> $completion) {
        // Acquires a pooled query with one argument slot; slot 1 gets the uid, or SQL NULL when
        // uid is null.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("s cf ernh(*ue)mndfi= wc_lte oirocou tea?"), 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AccountInfo>() {
            @Override
            public AccountInfo call() throws Exception {
                // The query runs only when Room invokes call(), not when findAccount returns.
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    // Both columns are looked up by name before any row is read, so a result that
                    // lacks either one throws instead of yielding a half-filled AccountInfo.
                    final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("udi"));
                    final int _cursorIndexOfAccessToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("akTsonecesc"));
                    final AccountInfo _result;
                    // Only the first row is read and any further rows are ignored; an empty result
                    // makes the method deliver null instead of an AccountInfo.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUid;
                        // Each column is checked for NULL first, so a NULL uid or token becomes a
                        // Java null rather than going through getString.
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpAccessToken;
                        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                            _tmpAccessToken = null;
                        } else {
                            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        }
                        _result = new AccountInfo(_tmpUid, _tmpAccessToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement happen in finally, so the
                    // query goes back to Room's pool even when mapping throws; _statement must not
                    // be touched after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllAccounts(kotlin.coroutines.Continuation<? super List<AccountInfo>> $completion) {
        // Acquires a query with zero argument slots, so nothing is bound before it runs.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("s cf*oeo_ nttrocmcefani lu"), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AccountInfo>>() {
            @Override
            public List<AccountInfo> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("udi"));
                    final int _cursorIndexOfAccessToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.StringDecoder.decode("akTsonecesc"));
                    // The list is presized to the cursor's row count; an empty table gives an
                    // empty list, never null.
                    final List<AccountInfo> _result = new ArrayList<AccountInfo>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext turns every row, the
                    // first included, into one AccountInfo in cursor order.
                    while (_cursor.moveToNext()) {
                        final AccountInfo _item;
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpAccessToken;
                        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                            _tmpAccessToken = null;
                        } else {
                            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        }
                        _item = new AccountInfo(_tmpUid, _tmpAccessToken);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAccount(final AccountInfo account,
            kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The true flag goes with the Callable's own transaction, so the insert commits or rolls
        // back as a unit.
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertAdapter.insert(account);
                    // Marking success before endTransaction is what commits the insert; if insert
                    // throws, this line is skipped and endTransaction rolls back.
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // endTransaction sits in finally, so the transaction is closed whether the
                    // insert succeeded or threw.
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAccount(final String uid, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The statement comes from the shared clearQuery and is handed back to it in
                // finally, after db.endTransaction(), even when p1() throws.
                final androidx.room.SharedSQLiteStatement _query = clearQuery;
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = _query.acquire();
                // The uid is bound to slot 1 before db.beginTransaction(). A null uid goes through aIW.
                int _argIndex = 1;
                if (uid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uid);
                }
                db.beginTransaction();
                try {
                    // The count of affected rows is discarded, so a uid that matches no row still
                    // completes normally with Unit.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    _query.release(_stmt);
                }
            }
        }, $completion);
    }
}
