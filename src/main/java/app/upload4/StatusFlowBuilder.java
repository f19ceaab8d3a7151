/*
 * Serves as a flow body: it runs a suspending block that produces a Result2, emits the value of a
 * Success to the FlowCollector, and passes the result to AppUtils.logErrorResult with a fixed tag.
 * The collector arrives through create as the receiver value. The spilled field keeps the
 * collector across the block's suspension and then keeps the outcome across the emit's suspension,
 * so each resume point can pick up what it needs. A non-Success result emits nothing and is only
 * logged.
 */
package app.upload4;

import app.core3.Result2;
import app.core3.Success;
import app.util8.AppUtils;

import kotlinx.coroutines.flow.FlowCollector;

public final class StatusFlowBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the FlowCollector until the block returns, then the Result2 while emit is pending;
     * which type it holds depends on state.
     */
    private Object spilled;
    /**
     * 0 at start, 1 waiting on the block, 2 waiting on emit.
     */
    public int state;
    public final kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Result2<Object>>, Object> block;

    public StatusFlowBuilder(kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super Result2<Object>>, ? extends Object> block, kotlin.coroutines.Continuation<? super StatusFlowBuilder> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.block = (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Result2<Object>>, Object>) (kotlin.jvm.functions.Function1) block;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        StatusFlowBuilder builder = new StatusFlowBuilder(this.block, (kotlin.coroutines.Continuation) completion);
        // The receiver value is the FlowCollector; it must be kept here because invokeSuspend
        // receives only a resume result.
        builder.spilled = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) builder;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((StatusFlowBuilder) (Object) this.create((FlowCollector) collector, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        FlowCollector collector;
        Result2 outcome;
        switch (this.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                collector = (FlowCollector) this.spilled;
                this.spilled = collector;
                this.state = 1;
                result = this.block.invoke(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                collector = (FlowCollector) this.spilled;
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                outcome = (Result2) this.spilled;
                kotlin.ResultKt.throwOnFailure(result);
                // The emit has resumed, so the stored outcome is logged and the block ends here
                // instead of falling through.
                AppUtils.logErrorResult(outcome, StringDecoder.StringDecoder.decode("MdMwoliVeee"), null);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        outcome = (Result2) result;
        if (outcome instanceof Success) {
            Object value = ((Success) outcome).value;
            // The outcome replaces the collector in spilled before emit, because after emit only
            // the outcome is needed, for logging.
            this.spilled = outcome;
            this.state = 2;
            if (collector.emit(value, this) == suspended) {
                return suspended;
            }
        }

        // Reached by a non-Success result or by an emit that finished without suspending; on
        // either path logErrorResult sees the outcome exactly once.
        AppUtils.logErrorResult(outcome, StringDecoder.StringDecoder.decode("MdMwoliVeee"), null);
        return kotlin.Unit.INSTANCE;
    }
}
