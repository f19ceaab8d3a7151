/*
 * Writes the captured flag to the key-value store, mirrors it into AppUtils.reviewChecked, and
 * then posts an EmptyMarker on the EventBus. The body has no suspension points, so one call to
 * invokeSuspend does all three steps and returns Unit.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.calltask.EmptyMarker;
import app.event2.EventBus;
import app.ui12.FeatureFlags.KvStore;
import app.util8.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PersistFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied by create into each new instance, so every run persists
     * the same value.
     */
    public final boolean enabled;

    public PersistFlag(boolean enabled, Continuation<? super PersistFlag> completion) {
        super(2, (Continuation) completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new PersistFlag(enabled, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PersistFlag) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        KvStore store = KvStore.instance;
        String key = StringDecoder.decode("reiewvre");
        Boolean boxedEnabled = enabled;
        // Throws NullPointerException if KvStore.instance is null, before any write happens.
        store.getClass();
        KvStore.putValue(boxedEnabled, key);
        // Updated after the store write, so both the stored value and this static field hold the
        // flag before the event is posted.
        AppUtils.reviewChecked = this.enabled;
        EventBus eventBus = EventBus.INSTANCE;
        // Posted last, so a listener that reads either the store or the static field sees the new
        // value.
        EventBus.post((Object)(new EmptyMarker()));
        return Unit.INSTANCE;
    }
}
