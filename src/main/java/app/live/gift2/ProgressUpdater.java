/*
 * Coroutine body that WishGiftProgressTask runs on the main dispatcher to push one computed
 * progress value into the wish-gift widget's progress view. create builds a fresh copy bound to
 * the same widget and value, and invoke runs that copy's body with Unit. invokeSuspend then does
 * the single update without suspending.
 */
package app.live.gift2;

import com.prirerex.lite.vibe.app.lib_commons.widget.CustomProgressView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WishGiftWidget target;
    public final float value;

    public ProgressUpdater(WishGiftWidget wishGiftWidget, float f, Continuation<? super ProgressUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.target = wishGiftWidget;
        this.value = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProgressUpdater anonymousClass1 = new ProgressUpdater(this.target, this.value, (Continuation<? super ProgressUpdater>) continuation);
        return (Continuation<Unit>) (Continuation) anonymousClass1;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ProgressUpdater) (Object) create((CoroutineScope) value, (Continuation<?>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendCoroutineUninterceptedOrReturn) {
        // The suspended marker is fetched but never returned, because this body has no suspension
        // point; a failed resume result is rethrown before the view is touched.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(suspendCoroutineUninterceptedOrReturn);
        CustomProgressView customProgressView = target.progressView;
        if (customProgressView != null) {
            customProgressView.setProgress(value);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }
}
