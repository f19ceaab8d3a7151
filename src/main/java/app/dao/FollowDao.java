package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.FollowDBInfo;

/**
 * The follow table of DatingDataBase (followDao()): rows of FollowDBInfo, written in batches after a
 * roster sync (SaveFollowsTask's insertAll). The tree calls only the BaseDao members on it.
 */
public interface FollowDao extends BaseDao<FollowDBInfo> {
    /** Empties the follow table (ClearTableCoroutine); continuation last, as BaseDao's members. */
    Object clearAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
