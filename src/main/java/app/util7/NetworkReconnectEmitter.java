/*
 * Waits five seconds and then, if the calling scope is still active and the controller is not
 * busy, emits PickerResult.SingletonResultState on the controller's events flow. The scope given
 * to create is kept in L$0 so it lasts through the delay and can be checked afterwards. label goes
 * from 0 to 1 around the delay and to 2 around the emit. Resuming with any other label throws.
 */
package app.util7;

import kotlin.time.DurationKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.time.DurationUnit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.ResultKt;
import kotlin.Unit;

public final class NetworkReconnectEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the coroutine scope during the delay. It is cleared before the emit because nothing
     * after the check needs it.
     */
    private Object L$0;
    public int label;
    public final UploadController this$0;

    public NetworkReconnectEmitter(UploadController controller, Continuation<? super NetworkReconnectEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        NetworkReconnectEmitter emitter = new NetworkReconnectEmitter(this$0, (Continuation) continuation);
        // The value passed in is the scope the body checks later, so it must be copied into the
        // new instance here.
        emitter.L$0 = value;
        return (Continuation<Unit>) (Continuation) emitter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NetworkReconnectEmitter) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.label;
        kotlinx.coroutines.CoroutineScope scope;
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Resumed after the emit: nothing is left to do.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Resumed after the delay: restore the scope that was saved before suspending.
            scope = (kotlinx.coroutines.CoroutineScope) L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            scope = (kotlinx.coroutines.CoroutineScope) L$0;
            // 5 with DurationUnit.SECONDS gives a five-second Duration, held here as a long and
            // passed to the delay.
            long timeout = DurationKt.toDuration(5, DurationUnit.SECONDS);
            L$0 = scope;
            this.label = 1;
            if (StringDecoder.TabItem.delayDuration(timeout, this) == suspended) {
                return suspended;
            }
        }
        // after five seconds, emit only if the scope is still alive and the controller is idle
        if (StringDecoder.AppEnv.isActive(scope) && !this$0.busy) {
            MutableSharedFlow<PickerResult> events = this$0.events;
            PickerResult.SingletonResultState resultState = PickerResult.SingletonResultState.INSTANCE;
            // Clearing L$0 before suspending drops the scope reference while the emit is pending.
            L$0 = null;
            this.label = 2;
            if (events.emit(resultState, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
