/*
 * Coroutine body that yields to the dispatcher three times and then calls getPopupWindow on the
 * filter panel. This gives other queued coroutines a chance to run before the panel is touched.
 * count and attempt carry the loop bound and index across each yield.
 */
package app.selnorel;

import kotlinx.coroutines.YieldKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class RetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;
    public int attempt;
    public int label;
    public final PhotoWallFilterPanel panel;

    public RetryTask(PhotoWallFilterPanel photoWallFilterPanel, Continuation<? super RetryTask> continuation) {
        super(2, (Continuation) continuation);
        this.panel = photoWallFilterPanel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RetryTask(this.panel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i;
        int i2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i3 = this.label;
        if (i3 != 0) {
            if (i3 != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume, the saved attempt counts as finished, so the loop continues with the next
            // index; resuming after attempt 1 goes on with 2.
            i2 = this.attempt;
            int i4 = this.count;
            ResultKt.throwOnFailure(obj);
            i = i2 + 1;
            i2 = i4;
        } else {
            ResultKt.throwOnFailure(obj);
            // A fresh run starts at index 0 with a bound of 3, so there are at most three yields.
            i = 0;
            i2 = 3;
        }
        while (i < i2) {
            // The bound, index and label are saved before each yield so that a suspended resume
            // can pick up the loop.
            this.count = i2;
            this.attempt = i;
            this.label = 1;
            if (YieldKt.yield(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // When yield returns without suspending, the loop advances here instead of going
            // through the resume branch.
            i++;
        }
        String tag = PhotoWallFilterPanel.TAG;
        // This is reached only after all three yields have completed.
        this.panel.getPopupWindow();
        return Unit.INSTANCE;
    }
}
