/*
 * A Kotlin suspend lambda written as an explicit state machine: it waits through TabItem.delay
 * with 300 and then finishes the activity. stage records where execution resumes: 0 on the first
 * run and 1 after the wait.
 */
package app.livecall;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.TabItem;
import StringDecoder.StringDecoder;

import app.call.ui2.CallUserInfoActivity;

public final class FinishDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int stage;
    public final CallUserInfoActivity activity;

    public FinishDelayCoroutine(CallUserInfoActivity activity, Continuation<? super FinishDelayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance at stage 0, so a finished coroutine is never run again
        // from stage 1.
        return (Continuation<Unit>) (Continuation) new FinishDelayCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object col, Object col2) {
        return ((FinishDelayCoroutine) (Object) create((CoroutineScope) col, (Continuation) col2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stage) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // stage is advanced before delay is called, so that if the call suspends, the
                // resumed call enters case 1 and goes straight to finishing.
                this.stage = 1;
                if (TabItem.delay(300L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // A failure delivered with the resume is rethrown here, and the activity is then
                // not finished.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
