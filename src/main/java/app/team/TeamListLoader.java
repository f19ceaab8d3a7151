/*
 * Runs in two steps. Label 0 waits on NimChatBridge.awaitSdkReady with the value 10000L. Label 1
 * issues queryTeamList and attaches a TeamListCallback. The coroutine completes as soon as the
 * callback is attached, so TeamCache.teamMap is filled later, when the SDK reports the result. If
 * the team service or the returned future is null, the query is skipped and the coroutine still
 * completes with Unit.
 */
package app.team;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.call3.NimChatBridge;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.TeamService;

/**
 * 等待 [NimChatBridge.awaitSdkReady] 后拉取整个群列表，结果由 [TeamListCallback] 放进 [TeamCache.teamMap]。
 */
public final class TeamListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * The arity comes from the caller; create always passes 2.
     */
    public TeamListLoader(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new TeamListLoader(2, continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        return ((TeamListLoader) (Object) create((CoroutineScope) object, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        InvocationFuture future;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                NimChatBridge nimChatBridge = NimChatBridge.INSTANCE;
                this.label = 1;
                nimChatBridge.getClass();
                if (NimChatBridge.awaitSdkReady(10000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                // A failed wait is rethrown here, so the team list is then never queried.
                ResultKt.throwOnFailure(result);
                TeamService teamService = NimHelper.teamService();
                if (teamService != null && (future = teamService.queryTeamList()) != null) {
                    // Attaching the callback does not wait for it; the return below runs first.
                    future.setCallback(new TeamListCallback());
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
