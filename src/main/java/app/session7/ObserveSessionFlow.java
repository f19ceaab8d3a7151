/*
 * Coroutine that keeps the cache in step with team events. It collects TeamCache.teamEventFlow
 * through MapFlow, which turns each room list into a map by room id, and SnapshotCollector hands
 * each map to the cache. Collecting a SharedFlow does not complete normally, so the job stays
 * suspended in state 1 until its scope is cancelled.
 */
package app.session7;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.ids.Room;
import app.team.TeamCache;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;

public final class ObserveSessionFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AnimEndCallback cache;

    public ObserveSessionFlow(AnimEndCallback cache, Continuation<? super ObserveSessionFlow> continuation) {
        super(2, (Continuation) continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveSessionFlow(this.cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ObserveSessionFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsY.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            SharedFlow<List<Room>> roomFlow = TeamCache.teamEventFlow;
            MapFlow flow = new MapFlow(roomFlow);
            SnapshotCollector flowCollector = new SnapshotCollector<>(cache);
            // The label is set before collect so that a resume after suspension lands in state 1,
            // which just returns Unit.
            this.label = 1;
            if (flow.collect(flowCollector, this) == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            // Only states 0 and 1 exist.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

}
