/*
 * Sends one analytics event through AnalyticsTracker.track when run. create builds a fresh
 * instance and invoke runs its body at once. The body makes no suspending call, so it finishes in
 * a single pass and returns Unit.
 */
package app.popup2;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.message2.AnalyticsTracker;

public final class ToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ToastJob() {
        super(0);
        throw null;
    }

    public ToastJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke passes to create.
        return (Continuation<Unit>) (Continuation) new ToastJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker.track(StringDecoder.decode("shwo"), StringDecoder.decode(""));
        return Unit.INSTANCE;
    }
}
