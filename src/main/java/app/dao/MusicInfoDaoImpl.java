/*
 * Reads and writes MusicInfo rows through Room, with every method returning a suspending result by
 * handing a Callable to CoroutinesRoom.execute together with the caller's continuation. The read
 * path runs a pooled query, turns each cursor row into a MusicInfo and releases the cursor and
 * query afterwards. Every write path passes true to execute and wraps its adapter or
 * shared-statement call in an explicit begin, mark-successful and end transaction, so a failure
 * part-way leaves nothing written. The database handle and the adapters built in the constructor
 * are shared by all later calls.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MusicInfoDaoImpl implements MusicInfoDao {
    /**
     * Single database handle used by every callable below for queries, transactions and adapter
     * construction.
     */
    public final androidx.room.RoomDatabase db;
    /**
     * Built once in the constructor and reused by insert and both insertAll overloads.
     */
    public final MusicInfoInsertAdapter insertAdapter;
    public final MusicInfoUpdateAdapter updateAdapter;
    /**
     * Shared statement that deleteAll acquires and must hand back after each use so it can be
     * reused.
     */
    public final MusicInfoDeleteAllStatement clearStatement;

    /**
     * Every field must be set here before any DAO method runs, because the callables read
     * insertAdapter, updateAdapter and clearStatement without checking them.
     */
    public MusicInfoDaoImpl(androidx.room.RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new MusicInfoInsertAdapter(database, 1);
        new MusicInfoInsertOrReplaceAdapter(database, 1);
        new MusicInfoDeleteAdapter(database, 0);
        new MusicInfoReplaceAdapter(database, 0);
        this.updateAdapter = new MusicInfoUpdateAdapter(database, 0);
        this.clearStatement = new MusicInfoDeleteAllStatement(database);
        new MusicInfoInsertIgnoreAdapter(database, 1);
        new MusicInfoSaveAdapter(database, 0);
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<MusicInfo>> continuation) {
        // The SQL text is decoded at call time and takes 0 bind arguments. The pooled query object
        // must be released, which the finally block below does.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("s s ner_rd*ce0molffi ecnliehoa iuwv tim="), 0);
        // Passing false runs this read without a transaction. The CancellationSignal lets Room
        // stop the query when the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<MusicInfo>>() {
            @Override // java.util.concurrent.Callable
            public final List<MusicInfo> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(MusicInfoDaoImpl.this.db, query, false);
                try {
                    // Each index is resolved once by column name before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing
                    // from the result, so a schema mismatch fails here rather than reading the
                    // wrong column.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("id"));
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("paht"));
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("naem"));
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("siez"));
                    int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("duaoirnt"));
                    int invalidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.StringDecoder.decode("invalid"));
                    // Sized to the row count so the list never grows while filling. A result with
                    // no rows yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Only the two text columns are checked for SQL NULL and mapped to a Java
                        // null. The other columns are read straight as primitives.
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // The invalid column is stored as an integer, and any nonzero value maps
                        // to true: 1 gives true and 0 gives false.
                        arrayList.add(new MusicInfo(id, path, name, cursor.getLong(sizeIndex), cursor.getLong(durationIndex), cursor.getInt(invalidIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, and both steps run even
                    // if building a MusicInfo throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Passes the single entity to insertAdapter.p1 between fE and zY. p3 runs in finally even when
     * p1 throws.
     */
    @Override
    public final Object insert(final MusicInfo musicInfo, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Passing true has Room run the callable as a transactional write. The explicit begin and
        // end calls below still bracket the insert itself.
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public final kotlin.Unit call() throws Exception {
                androidx.room.RoomDatabase database = MusicInfoDaoImpl.this.db;
                database.beginTransaction();
                try {
                    MusicInfoDaoImpl.this.insertAdapter.insert(musicInfo);
                    // Reached only if the insert returned normally. If it throws, this call is
                    // skipped and endTransaction rolls the insert back.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final List<MusicInfo> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public final kotlin.Unit call() throws Exception {
                androidx.room.RoomDatabase database = MusicInfoDaoImpl.this.db;
                database.beginTransaction();
                try {
                    // All list items are inserted in one transaction, so a failure on any item
                    // leaves none of them written.
                    MusicInfoDaoImpl.this.insertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public final kotlin.Unit call() throws Exception {
                androidx.room.SharedSQLiteStatement sharedStatement = MusicInfoDaoImpl.this.clearStatement;
                // The statement is acquired before the transaction opens and handed back in
                // finally after endTransaction. It therefore returns to the shared pool whether
                // the delete succeeds or throws.
                androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
                androidx.room.RoomDatabase database = MusicInfoDaoImpl.this.db;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    sharedStatement.release(statement);
                }
            }
        }, continuation);
    }

    /** The whole array goes to insertAdapter in one call. */
    @Override
    public final Object insertAll(final MusicInfo[] musicInfos, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public final kotlin.Unit call() throws Exception {
                androidx.room.RoomDatabase database = MusicInfoDaoImpl.this.db;
                database.beginTransaction();
                try {
                    // Follows the same all-or-nothing rule as the list overload: one failing
                    // element rolls back the whole array.
                    MusicInfoDaoImpl.this.insertAdapter.insert(musicInfos);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /** Deletes the given rows by id in one transaction. */
    @Override
    public final Object delete(final MusicInfo[] musicInfos, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Captured by the callable below, so it is declared final and built before execute is
        // called.
        final MusicInfoDeleteAdapter deleteAdapter = new MusicInfoDeleteAdapter(this.db, 0);
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public final kotlin.Unit call() throws Exception {
                androidx.room.RoomDatabase database = MusicInfoDaoImpl.this.db;
                database.beginTransaction();
                try {
                    // Runs over the whole array inside one transaction. An exception from any
                    // element skips setTransactionSuccessful and undoes the deletes that were
                    // already applied.
                    deleteAdapter.handleMultiple(musicInfos);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /** Rewrites the given rows by id in one transaction, through updateAdapter. */
    @Override
    public final Object update(final MusicInfo[] musicInfos, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.db, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public final kotlin.Unit call() throws Exception {
                androidx.room.RoomDatabase database = MusicInfoDaoImpl.this.db;
                database.beginTransaction();
                try {
                    // Every element is rewritten inside the same transaction. If any update
                    // throws, endTransaction runs without the success mark and none of the changes
                    // are kept.
                    MusicInfoDaoImpl.this.updateAdapter.handleMultiple(musicInfos);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
