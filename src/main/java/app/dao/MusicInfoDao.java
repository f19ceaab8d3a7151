/*
 * Coroutine DAO contract for MusicInfo rows: on top of BaseDao it adds a bulk read, single and
 * list inserts, and a bulk delete, each completing through a Kotlin continuation.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.List;

public interface MusicInfoDao extends BaseDao<MusicInfo> {
    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getAll(kotlin.coroutines.Continuation<? super List<MusicInfo>> continuation);

    Object insert(MusicInfo musicInfo, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object insertAll(List<MusicInfo> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
