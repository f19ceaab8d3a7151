/*
 * Coroutine that tries to stop the RTC camera preview within a 2000 ms limit and reports failures
 * through CameraErrorLogger instead of throwing them. State 0 starts a StopPreviewAction inside
 * withTimeout. State 1 is the resume after that block: a stored failure such as a timeout is
 * rethrown by throwOnFailure and caught again for logging. Both paths end with Unit, so Exceptions
 * from the stop call do not reach the caller.
 */
package app.live.room3;

import app.dispatch3.CameraErrorLogger;
import app.core4.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

public final class PreviewStopCoroutine extends  SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before withTimeout, 1 after it resumes; other values throw IllegalStateException.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Captures no state, so a fresh instance needs only the continuation; arity 2 matches the
        // scope-and-continuation shape used by invoke.
        return (Continuation) new PreviewStopCoroutine(2, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewStopCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                Logger logger = Logger.ErrorLogger;
                String RETRY_COUNT = LocalPreviewPresenter.Companion.getTAG();
                CameraErrorLogger.logError("Sve to pme oweitrpuit", new StringBuilder(), e, logger, RETRY_COUNT);
            }
            return Unit.INSTANCE;
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                StopPreviewAction action = new StopPreviewAction(2, null);
                this.label = 1;
                // withTimeout cancels StopPreviewAction if it runs past 2000 ms. A failure raised
                // without suspending lands in the catch below; one delivered after suspension
                // comes back through state 1.
                if (TimeoutKt.withTimeout(2000L, action, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                Logger logger = Logger.ErrorLogger;
                String RETRY_COUNT = LocalPreviewPresenter.Companion.getTAG();
                CameraErrorLogger.logError("Sve to pme oweitrpuit", new StringBuilder(), e, logger, RETRY_COUNT);
            }
            return Unit.INSTANCE;
        }
    }

    public PreviewStopCoroutine() {
        super(0);
        throw null;
    }

    public PreviewStopCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
