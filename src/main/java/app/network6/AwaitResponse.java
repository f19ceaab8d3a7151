/*
 * Runs as the body of a flow-building suspend lambda: given a FlowCollector, it enqueues a copy of
 * the Retrofit call asynchronously, suspends on a cancellable continuation handed to
 * ResponseCallback, and emits the value it is resumed with to the collector. The label field
 * drives the state machine across resumptions: 0 starts the request, 1 resumes once the response
 * arrives, 2 resumes after a suspended emit. The collector and spilled fields carry state between
 * these steps.
 */
package app.network6;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.StringDecoder;

import retrofit2.Callback;
import retrofit2.Call;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class AwaitResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public FlowCollector collector;

    /**
     * Holds the lambda argument (the collector) from create until the first step reads it, then
     * briefly this instance.
     */
    private Object spilled;
    public final Call call;
    public int label;

    public AwaitResponse(Call call, Continuation completion) {
        super(2, completion);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AwaitResponse instance = new AwaitResponse(call, completion);
        // Stashed here because invokeSuspend receives only the resume result, not the lambda
        // argument.
        instance.spilled = value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invocation builds a fresh instance, so label starts at 0 and separate collections
        // never share state.
        return ((AwaitResponse) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        FlowCollector collector1 = null;
        switch (state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                collector1 = (FlowCollector) spilled;
                spilled = this;
                // Kept in a field because locals are lost when the method returns on suspension;
                // case 1 reads it back.
                collector = collector1;
                label = 1;
                // Wraps this continuation, intercepted for its dispatcher, so the callback can
                // resume the coroutine on the right context.
                CancellableContinuationImpl c = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
                c.initCancellability();
                Callback callback = new ResponseCallback(c);
                // A Retrofit Call can run only once, so a clone is enqueued, letting this lambda
                // be invoked again with the same call.
                call.clone().enqueue(callback);
                // Returns the suspension marker if the callback has not resumed yet, or the value
                // if it already has.
                Object result1 = c.getResult();
                if (result1 == coroutineSuspended) {

                    return coroutineSuspended;
                }
                result = result1;
                break;
            }
            case 1: {
                collector1 = collector;
                // Here result is what the callback resumed with; a failure is thrown instead of
                // emitted.
                ResultKt.throwOnFailure(result);
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
        // Fields are cleared before emitting so finished state is not kept referenced; label 2
        // makes a resume after a suspended emit just return Unit.
        spilled = null;
        collector = null;
        label = 2;
        if (collector1.emit(result, this) == coroutineSuspended) {

            return coroutineSuspended;
        }

        return Unit.INSTANCE;
    }
}
