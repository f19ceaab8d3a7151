/*
 * Coroutine started by MediaControlsHolder that collects visibilityFlow through collectLatest with
 * VisibilityApplier, so a new value cancels any unfinished handling of the previous one.
 * invokeSuspend is a small state machine: state 0 starts collecting, and state 1 is the resumption
 * after collection ends. Any other state throws IllegalStateException. create and invoke build a
 * fresh instance bound to the same holder.
 */
package app.selnorel;

import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VisibilityCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MediaControlsHolder holder;

    public VisibilityCollectJob(MediaControlsHolder mediaControlsHolder, Continuation<? super VisibilityCollectJob> continuation) {
        super(2, (Continuation) continuation);
        this.holder = mediaControlsHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VisibilityCollectJob(this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCollectJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            // Resumed after collection finished; rethrows if the collection ended with an
            // exception.
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(obj);
        MediaControlsHolder holder = this.holder;
        Flow flow = holder.visibilityFlow;
        VisibilityApplier visibilityApplier = new VisibilityApplier(holder, null);
        // The state is set before the call, so a resumption after suspension enters the state 1
        // branch.
        this.state = 1;
        // When collection suspends, the marker is returned and this coroutine waits until the flow
        // completes or the lifecycle scope cancels it.
        if (FlowKt.collectLatest(flow, visibilityApplier, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
