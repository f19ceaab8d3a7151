package app.dao;

import android.os.CancellationSignal;

import app.call.message.RefreshContinuation2;
import app.dispatch2.ConfigHelpers;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

import java.util.concurrent.Callable;

/**
 * Block rows over db. The callables read the public db and adapter fields, so those fields stay
 * public.
 */
public final class BlockDaoImpl implements BlockDao {
    public final eTS.GO db;
    public final BlockInsertAdapter insertAdapter;
    public final BlockDeleteAdapter deleteAdapter;
    public final BlockClearQuery clearQuery;

    public BlockDaoImpl(eTS.GO db) {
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
        // BlockArrayInsertCallable gets the whole array. Single items go through
        // BlockInsertCallable below.
        return C1K.L.p3(db, new BlockArrayInsertCallable(this, block), $completion);
    }

    @Override
    public Object insert(BlockDBInfo block, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return C1K.L.p3(db, new BlockInsertCallable(this, block), $completion);
    }

    @Override
    public Object clear(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return C1K.L.p3(db, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // No slots are bound. The statement is handed back to clearQuery after db.p3() in
                // finally, even when p1() throws.
                final eTS.aa8 _query = clearQuery;
                final e0E.lg _stmt = _query.h1();
                db.fE();
                try {
                    _stmt.p1();
                    db.zY();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.p3();
                    _query.fE(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(RefreshContinuation2 callback) {
        // The count is 0 because this query binds no slots.
        final eTS.aas _statement = ConfigHelpers.buildEntry("ss.riuoU riuoo.e lrjrn _d_d2uuiN_t ereguT b in our e_unea idncn onuo relefnea nyae mis\nc=.0nfsr tfs crf iolicf .ir u  efc,mr_r_ eilstd,,b,m__kn ovfe\nn  ie.olrnuisaaas uols e rn_o mahf t\nkoiir ise u _b. b s.ekkrk, iui.o", "ss.riuoU riuoo.e lrjrn _d_d2uuiN_t ereguT b in our e_unea idncn onuo relefnea nyae mis\nc=.0nfsr tfs crf iolicf .ir u  efc,mr_r_ eilstd,,b,m__kn ovfe\nn  ie.olrnuisaaas uols e rn_o mahf t\nkoiir ise u _b. b s.ekkrk, iui.o", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // _statement passes to BlockInfoQueryCallable. This method does not release it itself.
        return C1K.L.vz(db, _cancellationSignal, new BlockInfoQueryCallable(this, _statement), callback);
    }
}
