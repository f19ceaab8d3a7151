/*
 * Loads one stored member by key, applies a transform supplied by the caller and writes the member
 * back, all inside a Room database transaction. The body reads the current uid and user, then runs
 * FetchUserLambda under RoomDatabaseKt.withTransaction on the database held by ImRepository. Any
 * exception, whether it comes from the setup, the initial call or the resumption, ends the
 * coroutine with Unit instead of propagating. A caller therefore sees the same completion for
 * success and failure.
 */
package app.user3;

import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabaseKt;

import app.ids.RoomMember;

import com.prirerex.lite.vibe.app.lib_commons.database.ImDatabase;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfoKt;
import StringDecoder.StringDecoder;

public final class DatabaseFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    public final String key;
    /**
     * Applied to the UI model of the found member before that model is converted back and stored.
     */
    public final kotlin.jvm.functions.Function1<RoomMember, RoomMember> transform;

    public DatabaseFetch(String paramString, kotlin.jvm.functions.Function1<? super RoomMember, RoomMember> paramFunction, kotlin.coroutines.Continuation<? super DatabaseFetch> paramContinuation) {
        super(2, (kotlin.coroutines.Continuation) paramContinuation);
        this.key = paramString;
        this.transform = (kotlin.jvm.functions.Function1<RoomMember, RoomMember>) paramFunction;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object paramObject, kotlin.coroutines.Continuation<?> paramContinuation) {
        // The key and transform are passed to a new instance, and the receiver is kept in L$0.
        DatabaseFetch databaseFetch = new DatabaseFetch(key, transform, (kotlin.coroutines.Continuation) paramContinuation);
        databaseFetch.L$0 = paramObject;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) databaseFetch;
    }

    @Override
    public final Object invoke(Object paramScope, Object paramContinuation) {
        return ((DatabaseFetch) (Object) create((CoroutineScope) paramScope, (kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 runs the setup and 1 resumes after withTransaction; any other value throws.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // A failure delivered on resumption is swallowed here, matching the catch around
                // the initial call.
                kotlin.ResultKt.throwOnFailure(paramObject);
            } catch (Throwable e) {
                // a failed transaction is ignored
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(paramObject);
            String str = key;
            kotlin.jvm.functions.Function1<RoomMember, RoomMember> function = transform;
            try {
                // A uid that does not parse as a long becomes 0L; for example, "abc" yields 0 and
                // is passed on as is.
                Long parsedUid = kotlin.text.StringsKt.toLongOrNull(UserManager.getUid());
                long l = parsedUid != null ? parsedUid.longValue() : 0L;
                UserInfo userInfo = UserManager.getCurrentUser();
                // With no current user the converted info is null, and FetchUserLambda receives
                // that null.
                com.prirerex.lite.vibe.app.data.model.user.UserInfo pbUserInfo = userInfo != null ? UserInfoKt.toPbModel(userInfo)
                        : null;
                ImDatabase imDatabase = (ImDatabase) ImRepository.imDatabase.getValue();
                FetchUserLambda fetchUserLambda = new FetchUserLambda(str, l, pbUserInfo, function, null);
                // label is set to 1 before the call so that a suspended transaction resumes in the
                // label-1 branch.
                this.label = 1;
                if (RoomDatabaseKt.withTransaction(imDatabase, fetchUserLambda, this) == suspended) {
                    return suspended;
                }
            } catch (Throwable e) {
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
