/*
 * Coroutine body that waits 200 ms and then calls the fragment's onEnterPage.
 */
package app.me;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 延迟刷新任务
 */
public final class DelayedRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final MeFragment fragment;

    public DelayedRefreshJob(MeFragment fragment, Continuation<? super DelayedRefreshJob> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start makes a new instance, so the delay always runs from label 0.
        return (Continuation<Unit>) (Continuation) new DelayedRefreshJob(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshJob) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The first call sets label 1 and suspends in delay, and the resumed call takes case 1.
        // Both paths meet at onEnterPage, so it runs once per start.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                this.label = 1;
                if (DelayKt.delay(200L, this) == suspendState) {
                    return suspendState;
                }
                break;
            case 1:
                // If the job was cancelled during the wait, the resume carries the failure and
                // this rethrows it, so onEnterPage is skipped.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        int i = MeFragment.initValue;
        this.fragment.onEnterPage();
        return Unit.INSTANCE;
    }
}
