/*
 * A coroutine body written as a state machine. With label 0 it waits 50 ms; when it resumes with
 * label 1, it launches TabSelectCoroutine on AppEnv.scope() to scroll owner to index. Any other
 * label means the body was resumed wrongly, and it throws IllegalStateException.
 */
package app.calendar;

import app.audio4.AuditScene;
import StringDecoder.AppEnv;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TabDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public int label;
    public final HomeTabsController owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        Continuation continuation2 = null;
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                String decode = StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
                throw new IllegalStateException(decode);
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The label is set before delay, so resuming after the wait goes to the label-1 branch
            // and does not start the delay again.
            this.label = 1;
            // If delay completes without suspending, execution falls straight through to the
            // launch below.
            if (DelayKt.delay(50L, this) == obj2) {
                return obj2;
            }
        }
        CoroutineScope scope = AppEnv.scope();
        int i2 = this.index;
        HomeTabsController homeTabsController = this.owner;
        // Passing a null continuation gives the new body no parent continuation. Mask 3 leaves
        // both the context and start arguments at their defaults, so TabSelectCoroutine runs in
        // AppEnv.scope()'s own context, not the IO dispatcher this body was launched on.
        CoroutineLauncher.launch$default(scope, null, null, new TabSelectCoroutine(homeTabsController, i2, continuation2), 3);
        return Unit.INSTANCE;
    }

    public TabDelayCoroutine(HomeTabsController homeTabsController, int i, Continuation<? super TabDelayCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.owner = homeTabsController;
        this.index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets a fresh instance carrying the same owner and index, so label always
        // begins at 0.
        return (Continuation<Unit>) (Continuation) new TabDelayCoroutine(this.owner, this.index, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to match the signature; the body never reads it.
        return ((TabDelayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
