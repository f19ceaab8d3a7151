package app.dao;

import app.call.message.RefreshContinuation2;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public interface BlockDao extends BaseDao<BlockDBInfo>{
    Object clear(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Takes a RefreshContinuation2 instead of the JNK.jf_2 continuation that clear uses.
     */
    Object getAll(RefreshContinuation2 callback);
}
