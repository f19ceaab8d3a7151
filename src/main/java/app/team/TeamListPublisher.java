/*
 * Performs the emit as a suspending block. Label 0 calls emit with this.teams. If emit suspends,
 * the block returns COROUTINE_SUSPENDED and later resumes in case 1, which only checks for
 * failure. The list is passed without copying, so collectors see the same ArrayList object the
 * caller holds.
 */
package app.team;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.ids.Room;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * 将群列表发射到 [TeamCache.teamEvents]。
 */
public final class TeamListPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<Room> teams;
    public int label;

    /**
     * Arity 2 matches invoke's scope and continuation.
     */
    public TeamListPublisher(ArrayList<Room> arrayList, kotlin.coroutines.Continuation<? super TeamListPublisher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.teams = arrayList;
    }

    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new TeamListPublisher(this.teams, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // create copies the list reference into a new instance, so each run starts at label 0.
        return ((TeamListPublisher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableSharedFlow<List<Room>> mutableSharedFlow;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                mutableSharedFlow = TeamCache.teamEvents;
                // Set before emit so that a resume does not emit a second time.
                this.label = 1;
                if (mutableSharedFlow.emit(this.teams, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label is not a valid resume point.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
