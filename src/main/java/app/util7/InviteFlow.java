/*
 * Coroutine that fetches invite information for a user id and, when the fetch returns Success,
 * waits two seconds and then runs InviteDispatcher on the main dispatcher with the fetched room
 * info and the context. It is a four-state machine: 0 starts the fetch, 1 resumes with the fetch
 * result, 2 resumes after the delay, and 3 resumes after the dispatcher has finished. Values
 * needed after a suspension are kept in fields, since locals are lost when invokeSuspend returns
 * the suspended marker.
 */
package app.util7;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import functions.CallbackTypes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.live.model.LiveRoomInfo2;
import app.network9.NetworkHolder;
import app.network9.UserDataSource;
import app.core3.Result2;
import app.core3.Success;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

// Coroutine that fetches invite info for a user and, on success, waits two seconds
// and hands the info off to the dispatcher on the main thread.
public final class InviteFlow extends SuspendLambda implements CallbackTypes {
    /**
     * Resume point: 0 start, 1 waiting for fetchPlatform, 2 in the two-second delay, 3 waiting for
     * InviteDispatcher.
     */
    public int label;
    /**
     * Holds the context during the delay (label 2) and the fetch result while InviteDispatcher
     * runs (label 3).
     */
    public Object currentResult;
    public Result2 sessionInfo;
    public LiveRoomInfo2 inviteData;
    public final String $userId;
    public final Context $context;

    /**
     * Context comes first and the user id second; create passes them back in that order.
     */
    public InviteFlow(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$userId = str;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InviteFlow(this.$context, this.$userId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InviteFlow) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        LiveRoomInfo2 liveRoomInfo2;
        Result2 result2;
        Context context;
        resume: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // Label 3 resumes after InviteDispatcher finished; only the failure check
                        // remains.
                        Result2 result22 = (Result2) this.currentResult;
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    // Label 2 restores the values saved before the delay, then breaks out of the
                    // block to the dispatch step.
                    liveRoomInfo2 = this.inviteData;
                    result2 = this.sessionInfo;
                    context = (Context) this.currentResult;
                    ResultKt.throwOnFailure(obj);
                    break resume;
                }
                // Label 1 resumes with the fetch result in obj and falls through to the Success
                // check.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                UserDataSource networkService = NetworkHolder.getNetworkService();
                this.label = 1;
                obj = networkService.fetchPlatform(this.$userId, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            result2 = (Result2) obj;
            // Any result other than Success ends the flow with no delay and no dispatch.
            if (!(result2 instanceof Success)) {
                return Unit.INSTANCE;
            }
            liveRoomInfo2 = (LiveRoomInfo2) ((Success) result2).value;
            context = this.$context;
            // These are stored because the delay below may suspend and return, losing the locals.
            this.currentResult = context;
            this.sessionInfo = result2;
            this.inviteData = liveRoomInfo2;
            this.label = 2;
            // Fixed 2000 ms pause between a successful fetch and the dispatch.
            if (DelayKt.delay(2000L, this) == suspended) {
                return suspended;
            }
        }
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The main dispatcher, so the toast and navigation in InviteDispatcher run on the main
        // thread.
        CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
        InviteDispatcher inviteDispatcher = new InviteDispatcher(liveRoomInfo2, context, null);
        // Before the last suspension, room info and context fields are cleared and only the fetch
        // result is kept.
        this.currentResult = result2;
        this.sessionInfo = null;
        this.inviteData = null;
        this.label = 3;
        if (CoroutineLauncher.withContext(coroutineContext, inviteDispatcher, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
