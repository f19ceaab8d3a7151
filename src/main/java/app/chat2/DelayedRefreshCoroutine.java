/*
 * Coroutine body that can suspend on a kotlinx delay and then passes the stored ActivityHost to
 * ActivityRouter.routeToMain. The label field records where to resume: 0 for a fresh start and 1
 * after the delay, so a resumed call picks up at the routing step. create copies the three
 * captured values into a new instance for each start, and invoke runs that instance with Unit as
 * the first result.
 */
package app.chat2;

import app.dispatch2.ActivityHost;

/**
 * 可选先延迟 2 秒（delayFirst），然后以 false 调用 {@link ActivityRouter#routeToMain}。
 */
public final class DelayedRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Resume point of the state machine. Any value other than 0 or 1 that reaches invokeSuspend
     * throws IllegalStateException.
     */
    public int label;

    public DelayedRefreshCoroutine(boolean delayFirst, ActivityRouter repository,
            ActivityHost callback, kotlin.coroutines.Continuation<? super DelayedRefreshCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.delayFirst = delayFirst;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(o);
                if (this.delayFirst) {
                    // Set before delay is called, so a suspended delay resumes in case 1 and does
                    // not wait a second time.
                    this.label = 1;
                    if (kotlinx.coroutines.DelayKt.delay(2000L, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                break;
            case 1:
                // Rethrows a failure that arrives with the resumed result, so routing runs only
                // after the delay completes normally.
                kotlin.ResultKt.throwOnFailure(o);
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ActivityRouter.routeToMain(this.callback, false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedRefreshCoroutine(this.delayFirst, this.repository,
                this.callback, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DelayedRefreshCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final boolean delayFirst;
    public final ActivityRouter repository;
    public final ActivityHost callback;
}
