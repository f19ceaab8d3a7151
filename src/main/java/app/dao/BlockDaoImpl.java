/*
 * Implements BlockDao on Room. Each operation is handed to CoroutinesRoom.execute as a Callable.
 * Inserts go through small callable classes that receive this DAO. clear and delete use the shared
 * clearQuery and deleteAdapter inside explicit transactions, and update builds a
 * BlockReplaceAdapter for each call. getAll acquires a zero-argument query and passes it, with
 * this DAO, to BlockInfoQueryCallable together with a cancellation signal.
 */
package app.dao;

import android.os.CancellationSignal;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

import java.util.concurrent.Callable;

public final class BlockDaoImpl implements BlockDao {
    public final androidx.room.RoomDatabase db;
    /**
     * Shared insert adapter. For each entity it binds the rank time into slot 1 and the uid into
     * slot 2.
     */
    public final BlockInsertAdapter insertAdapter;
    /**
     * Shared by delete; it binds each entity's uid into slot 1.
     */
    public final BlockDeleteAdapter deleteAdapter;
    /**
     * Shared by every clear call; releasing it after each use lets the next acquire reuse the
     * compiled statement.
     */
    public final BlockClearQuery clearQuery;

    public BlockDaoImpl(androidx.room.RoomDatabase db) {
        this.db = db;
        insertAdapter = new BlockInsertAdapter(db, 1);
        new BlockUpdateAdapter(db, 1);
        deleteAdapter = new BlockDeleteAdapter(db, 0);
        new BlockReplaceAdapter(db, 0);
        clearQuery = new BlockClearQuery(db);
        new BlockRankUpdateAdapter(db, 1);
        new BlockRefreshAdapter(db, 0);
    }

    @Override
    public Object insertAll(BlockDBInfo[] block, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The whole array goes to BlockArrayInsertCallable, which is given this DAO; the true flag
        // marks the call as a write.
        return androidx.room.CoroutinesRoom.execute(db, true, new BlockArrayInsertCallable(this, block), $completion);
    }

    @Override
    public Object insert(BlockDBInfo block, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // A single entity goes to BlockInsertCallable, which is given this DAO.
        return androidx.room.CoroutinesRoom.execute(db, true, new BlockInsertCallable(this, block), $completion);
    }

    @Override
    public Object clear(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // No slots are bound. The statement is handed back to clearQuery after db.endTransaction() in
                // finally, even when p1() throws.
                final androidx.room.SharedSQLiteStatement _query = clearQuery;
                // No slots are bound, so the statement runs exactly as createQuery returns it.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = _query.acquire();
                db.beginTransaction();
                try {
                    // The count of removed rows is discarded, so clearing an empty table completes
                    // normally.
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

    @Override
    public Object getAll(kotlin.coroutines.Continuation<? super java.util.List<?>> callback) {
        // Acquires a query with zero argument slots, so nothing is bound before it runs.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.StringDecoder.decode("ss.riuoU riuoo.e lrjrn _d_d2uuiN_t ereguT b in our e_unea idncn onuo relefnea nyae mis\nc=.0nfsr tfs crf iolicf .ir u  efc,mr_r_ eilstd,,b,m__kn ovfe\nn  ie.olrnuisaaas uols e rn_o mahf t\nkoiir ise u _b. b s.ekkrk, iui.o"), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The acquired statement is passed into BlockInfoQueryCallable, which runs it when Room
        // calls it.
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new BlockInfoQueryCallable(this, _statement), callback);
    }

    /** Deletes the given rows by uid in one transaction. */
    @Override
    public Object delete(final BlockDBInfo[] blocks, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handleMultiple binds and runs the delete statement once per array element;
                    // an empty array commits a transaction that runs no statement.
                    deleteAdapter.handleMultiple(blocks);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /** Rewrites the given rows by uid in one transaction, through the update adapter. */
    @Override
    public Object update(final BlockDBInfo[] blocks, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // A new adapter is built on each update call, so its statement is compiled for this call.
        // Each entity fills three slots: rank time, uid, and uid again.
        final BlockReplaceAdapter updateAdapter = new BlockReplaceAdapter(db, 0);
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Runs the statement once per element inside this transaction; if any element
                    // throws, every earlier change in the batch is rolled back.
                    updateAdapter.handleMultiple(blocks);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }
}
