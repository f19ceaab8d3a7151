/*
 * Serializes at most the first ten items of a list to JSON and stores them under cacheKey, stamped
 * with the current time in milliseconds, through the user DAO's suspending insert.
 */
package app.user3;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

import app.device2.JsonUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class ApiCacheWriter {

    public static Object saveCacheEntry(String cacheKey, List items, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // If empty, do nothing
        if (items.isEmpty()) return Unit.INSTANCE;

        // Serialize to JSON
        String json = JsonUtils.toJson(kotlin.collections.CollectionsKt.take((Iterable) items, 10));
        ApiCacheEntity entity = new ApiCacheEntity(cacheKey, json, System.currentTimeMillis());

        // Get database and insert entity
        Object insert = DatingDataBase.Companion.getInstance().getUserDao().insert(entity, continuation);
        // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend until the insert
        // completes; any other result means the write finished inline, so Unit is returned.
        return insert == CoroutineSingletons.COROUTINE_SUSPENDED ? insert : Unit.INSTANCE;
    }
}
