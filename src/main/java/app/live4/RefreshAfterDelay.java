/*
 * State machine for the delayed exposure report. Label 0 moves to label 1 and suspends in delay,
 * label 1 resumes and falls through to reportExposure, and any other label throws. If the
 * coroutine is cancelled during the delay, it resumes with a failure, throwOnFailure rethrows it,
 * and reportExposure is not called.
 */
package app.live4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * 延迟 300ms 后上报曝光
 */
public final class RefreshAfterDelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveWallFragment owner;

    public RefreshAfterDelay(LiveWallFragment liveWallFragment, Continuation<? super RefreshAfterDelay> continuation) {
        super(2, (Continuation) continuation);
        this.owner = liveWallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshAfterDelay(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshAfterDelay) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(value);
        } else {
            ResultKt.throwOnFailure(value);
            // The label is set before delay so that the resume enters the label-1 branch and goes
            // straight to the report.
            this.label = 1;
            if (DelayKt.delay(300L, this) == suspended) {
                return suspended;
            }
        }
        LiveWallFragment liveWallFragment = this.owner;
        int defaultIndex = LiveWallFragment.DEFAULT_INDEX;
        liveWallFragment.reportExposure();
        return Unit.INSTANCE;
    }
}
