/*
 * Publishes one team to TeamCache.teamEvents as a one-element list, so collectors receive the same
 * List<Room> type as for full team lists. label is 0 before emit and 1 after. If emit suspends,
 * the block returns COROUTINE_SUSPENDED and resumes in case 1, which only rethrows a failure.
 */
package app.team;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.ids.Room;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class TeamSinglePublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held by reference and emitted as is.
     */
    public final Room team;
    public int label;

    public TeamSinglePublisher(Room teamInfo, kotlin.coroutines.Continuation<? super TeamSinglePublisher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.team = teamInfo;
    }

    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new TeamSinglePublisher(this.team, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // Each invoke runs a new instance, so label is not shared between launches.
        return ((TeamSinglePublisher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableSharedFlow<List<Room>> mutableSharedFlow;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                mutableSharedFlow = TeamCache.teamEvents;
                // Set before emit so that a resume does not emit again.
                this.label = 1;
                // The list is immutable and has exactly one element; a collector that tries to
                // modify it gets UnsupportedOperationException.
                List<Room> list = Collections.singletonList(this.team);
                if (mutableSharedFlow.emit(list, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
