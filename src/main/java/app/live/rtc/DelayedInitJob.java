/*
 * A one-shot coroutine body for RtcController whose invokeSuspend is a resumable state machine
 * keyed on label: 0 starts the 300 ms delay, 1 resumes after it and starts the operation, and 2
 * resumes after the operation and finishes. invoke builds a fresh instance through create and runs
 * it from label 0, so each launch gets its own state.
 */
package app.live.rtc;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import StringDecoder.StringDecoder;

// Waits 300 ms, then runs a default-configured operation on the owner.
public final class DelayedInitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point saved before each suspension; invokeSuspend reads it to pick where to continue,
     * and any value other than 0, 1 or 2 is rejected with an IllegalStateException.
     */
    public int label;
    public final RtcController owner;

    public DelayedInitJob(RtcController rtcController, Continuation<? super DelayedInitJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = rtcController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((DelayedInitJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedInitJob(this.owner, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // Label is set to 1 before the call, so if delay suspends, the later resumption skips
            // straight to building the options.
            if (DelayKt.delay(300L, this) == suspended) {
                return suspended;
            }
        }
        // Mask 62 covers bits 2, 4, 8 and 16, so ViewOptions replaces mode, container, visibility
        // and flags with their defaults (0, null, false, 0); only the tag is taken as given.
        ViewOptions options = new ViewOptions(StringDecoder.decode("rt_incti"), 0, null, false, 0, 62);
        this.label = 2;
        // If runOperation suspends, the job comes back here later with label 2 and simply finishes
        // with Unit.
        if (owner.runOperation(options, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
