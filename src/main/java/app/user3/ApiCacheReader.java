package app.user3;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.ApiCacheEntity;

import app.dao.ApiCacheDao;
import app.device2.JsonUtils;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads cached API results from the local database and parses them as a list.
 *
 * @param cacheKey       The key to look up the cached entry.
 * @param responseClass  The class type to deserialize each object in the JSON array.
 */
public final class ApiCacheReader extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    /**
     * 0 means the DAO lookup has not started, and 1 means it has returned. Any other value throws.
     */
    public int state;
    public final String cacheKey;
    public final Class<Object> responseClass;

    public ApiCacheReader(String cacheKey, Class<Object> responseClass, Continuation<? super ApiCacheReader> continuation) {
        super(2, (Continuation) continuation);
        this.cacheKey = cacheKey;
        this.responseClass = responseClass;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ApiCacheReader reader = new ApiCacheReader(cacheKey, responseClass, (Continuation) continuation);
        // Holds the scope passed to create, kept across the lookup's suspension.
        reader.L$0 = obj;
        return (Continuation<Unit>) (Continuation) reader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApiCacheReader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) { // Before calling suspend DAO method
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) L$0;

            // suspend call to the DAO
            ApiCacheDao dao = DatingDataBase.Companion.getInstance().getUserDao();
            L$0 = coroutineScope;
            // Set before the call, so a suspended lookup resumes in the state-1 branch.
            state = 1;
            obj = dao.getByKey(cacheKey, this);

            if (obj == suspended) // If suspended (coroutine not finished yet)
                return suspended;
            // If not suspended, fall through to result
        } else if (i != 1) { // Invalid state
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) L$0;
            // fall through to parse the obj as result
        }

        // A missing row yields a null entity and is handled the same way as an entry with empty
        // JSON.
        ApiCacheEntity entity = (ApiCacheEntity) obj;
        String json = entity != null ? entity.getDataJson() : null;
        if (json == null) json = StringDecoder.decode("");

        // If cache missing/empty, return immutable empty list
        if (json.length() == 0) return EmptyList.INSTANCE;

        // Deserialize, falling back to the empty list on failure
        Class<Object> cls = responseClass;
        Object parsed;
        try {
            // Any Throwable from parsing, including malformed JSON, is caught and turned into an
            // empty list. Callers cannot tell a parse failure from a cache miss.
            parsed = JsonUtils.fromJsonList(cls, json);
        } catch (Throwable throwable) {
            parsed = new Result.Failure(throwable);
        }
        EmptyList EMPTY = EmptyList.INSTANCE;
        return parsed instanceof Result.Failure ? (Object) EMPTY : parsed;
    }
}
