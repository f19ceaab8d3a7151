/*
 * Coroutine body that subscribes a StateCollector to a FloatVideoController's state flow, so each
 * emitted state drives the controller's show and hide behavior. Each launch gets a fresh copy
 * through create and invoke. The work then runs in invokeSuspend as a two-step state machine: step
 * 0 starts collection, and step 1 is the resume after the collect call has suspended.
 */
package app.util7;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;
import StringDecoder.StringDecoder;

public final class CollectStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FloatVideoController controller;

    public CollectStateJob(FloatVideoController floatVideoController, Continuation<? super CollectStateJob> continuation) {
        super(2, (Continuation) continuation);
        this.controller = floatVideoController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets its own instance with label 0, so runs never share the step counter.
        return (Continuation) new CollectStateJob(this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((CollectStateJob) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                FloatVideoController floatVideoController = this.controller;
                SharedFlow stateFlow = floatVideoController.getStateFlow();
                StateCollector stateCollector = new StateCollector<>(floatVideoController);
                // The step is advanced before collecting, so resumption enters case 1, which only
                // checks for failure.
                this.label = 1;
                if (stateFlow.collect(stateCollector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Collecting a shared flow never completes normally.
        throw new KotlinNothingValueException();
    }
}
