/*
 * Single-step coroutine body that asks the shared RTC engine to stop its preview. It returns the
 * engine's int result boxed, or null when RtcManager holds no engine. It never suspends, so one
 * invokeSuspend call completes it; PreviewStopCoroutine runs it inside a time limit.
 */
package app.live.room3;

import io.agora.rtc2.RtcEngine;

import app.live.rtc.RtcManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopPreviewAction extends  SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StopPreviewAction(2, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StopPreviewAction) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RtcManager rm = RtcManager.INSTANCE;
        RtcEngine engine = RtcManager.engine;
        // The null check lets this run before any engine exists without throwing; the null result
        // then goes back to whoever awaited it.
        if (engine != null)
            return new Integer(engine.stopPreview());
        return null;
    }

    public StopPreviewAction() {
        super(0);
        throw null;
    }

    public StopPreviewAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
