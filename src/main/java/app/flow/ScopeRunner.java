/*
 * Turns a suspend block over a CoroutineScope into a two-argument suspend lambda. It passes its
 * receiving scope straight to the block and completes with Unit, discarding the block's result,
 * while exceptions from the block pass through.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

// Suspend lambda that runs the given block in the receiving coroutine scope.
public final class ScopeRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    public final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;

    public ScopeRunner(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super ScopeRunner> continuation) {
        super(2, (Continuation) continuation);
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps label and L$0 separate for each run; L$0 receives the
        // scope.
        ScopeRunner scopeRunner = new ScopeRunner(this.block, (Continuation) continuation);
        scopeRunner.L$0 = obj;
        return (Continuation<Unit>) ((Continuation) scopeRunner);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the new instance from its first step with Unit as the starting result.
        return ((ScopeRunner) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Labels other than 0 and 1 cannot occur for a live run and throw.
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Must be set before invoking the block: if it suspends, the resume lands in the label 1
        // branch, which only checks for failure.
        this.label = 1;
        if (this.block.invoke(coroutineScope, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
