/*
 * Runs as a coroutine body that asks AppResourceUtils to refresh its resource map and then
 * completes with Unit. Label 0 starts the call and label 1 is the pass resumed after it suspended;
 * the call's result value is ignored.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickHandler(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClickHandler) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppResourceUtils appResourceUtils = AppResourceUtils.INSTANCE;
            this.label = 1;
            // The label is set to 1 before the call, so a suspended refresh resumes in the else
            // branch, which only checks the result for failure.
            if (appResourceUtils.refreshResourceMap(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public ClickHandler() {
        super(0);
        throw null;
    }

    /**
     * create always passes an arity of 2, matching the two-argument invoke.
     */
    public ClickHandler(int i, Continuation continuation) {
        super(i, continuation);
    }
}
