/*
 * Waits on AnimEndCallback.awaitAnimEnd and then refreshes the block list with fixed flags and an
 * empty-source argument. The wait is the only suspension point, and the refresh runs either
 * directly after it or after resuming at label 1.
 */
package app.call.message;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class ResetChatStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance; the scope value is not kept.
        return (Continuation<Unit>) (Continuation) new ResetChatStateCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetChatStateCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            AnimEndCallback callback = AnimEndCallback.INSTANCE;
            // Set before awaiting so a suspended wait resumes in the label-1 branch, which only
            // rethrows a failed result.
            this.label = 1;
            if (callback.awaitAnimEnd(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        String from = StringDecoder.decode("");
        // Reached on both paths once the wait completes; a failed wait throws before this call, so
        // no refresh happens then.
        AnimEndCallback.refreshBlockList(false, true, false, true, from);
        return Unit.INSTANCE;
    }

    // Always throws; not meant to be called.
    public ResetChatStateCoroutine() {
        super(0);
        throw null;
    }

    /**
     * Used by create; arity 2 matches the scope and continuation arguments.
     */
    public ResetChatStateCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
