/*
 * Wraps a suspend block that takes a CoroutineScope as a two-argument suspend lambda. The first
 * argument, the receiving scope, is handed to the block, and the block's own result is dropped in
 * favour of Unit.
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
public final class ScopeCall extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    public final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;

    public ScopeCall(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super ScopeCall> continuation) {
        super(2, (Continuation) continuation);
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a new instance with label 0 and the scope stored in L$0.
        ScopeCall scopeCall = new ScopeCall(this.block, (Continuation) continuation);
        scopeCall.L$0 = obj;
        return (Continuation<Unit>) ((Continuation) scopeCall);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScopeCall) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Only label 0 (start) and 1 (resumed after the block suspended) are valid; any
                // other label throws.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Rethrows a failure the block reported on resume.
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Set before the call, since the block may suspend and resume this object at label 1.
        this.label = 1;
        if (this.block.invoke(coroutineScope, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
