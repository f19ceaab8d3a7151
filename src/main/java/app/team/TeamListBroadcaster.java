/*
 * Emits a team list to TeamCache.teamEvents using the suspending emit. TeamListObserver launches
 * it when tryEmit could not deliver the list at once. Waiting inside a coroutine lets the list
 * reach the flow once it can accept it, instead of being lost. label is 0 before emit and 1 after,
 * and the block completes with Unit.
 */
package app.team;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.ids.Room;

import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class TeamListBroadcaster extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted as given, without copying.
     */
    public final List<Room> teams;
    public int label;

    public TeamListBroadcaster(List<Room> list, kotlin.coroutines.Continuation<? super TeamListBroadcaster> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.teams = list;
    }

    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new TeamListBroadcaster(this.teams, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        return ((TeamListBroadcaster) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableSharedFlow<List<Room>> mutableSharedFlow;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                mutableSharedFlow = TeamCache.teamEvents;
                // Set before emit so that a suspended emit resumes into case 1 and does not emit
                // twice.
                this.label = 1;
                if (mutableSharedFlow.emit(this.teams, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            // Reached by fall-through when emit returns at once, or on resume; nothing else
            // follows the emit.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
