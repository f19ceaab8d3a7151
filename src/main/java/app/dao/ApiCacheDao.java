/*
 * Suspend-style access to cached API entities: fetch one by string key, or insert one.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

public interface ApiCacheDao {
    Object getByKey(String str, kotlin.coroutines.Continuation<? super ApiCacheEntity> continuation);

    Object insert(ApiCacheEntity apiCacheEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
