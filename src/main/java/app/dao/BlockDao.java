/*
 * Adds clearing all rows and reading all rows to BaseDao's write operations for BlockDBInfo.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.BlockDBInfo;

public interface BlockDao extends BaseDao<BlockDBInfo>{
    Object clear(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getAll(kotlin.coroutines.Continuation<? super java.util.List<?>> callback);
}
