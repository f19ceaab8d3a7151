/*
 * Coroutine body that waits for a list of pending lookups and then counts down a latch, so a
 * blocked thread can continue once every lookup has finished. invoke builds a fresh copy through
 * create and runs it. invokeSuspend is a two-state machine keyed by label: state 0 starts
 * awaitAll, and state 1 is the resume after that call has suspended.
 */
package app.dns2;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Deferred;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ParallelLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before awaiting, 1 once awaitAll has suspended.
     */
    public int label;
    public final List<Deferred<kotlin.Result<List<InetAddress>>>> deferreds;
    public final CountDownLatch latch;

    public ParallelLookup(List<? extends Deferred<? extends kotlin.Result<? extends List<? extends InetAddress>>>> deferreds,
            CountDownLatch latch, kotlin.coroutines.Continuation<? super ParallelLookup> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.deferreds = (List<Deferred<kotlin.Result<List<InetAddress>>>>) (List) deferreds;
        this.latch = latch;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ParallelLookup(this.deferreds, this.latch, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ParallelLookup) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Awaits all lookups, then releases the latch
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                Collection deferreds = (Collection) this.deferreds;
                // label is set before awaitAll so that a resumed call enters case 1 instead of
                // starting the wait again. An empty list skips awaitAll and goes straight to the
                // countdown.
                this.label = 1;
                if ((deferreds.isEmpty() ? EmptyList.INSTANCE
                        : kotlinx.coroutines.AwaitKt.awaitAll((Deferred[]) deferreds.toArray(new Deferred[0]), this)) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure carried into the resume is rethrown here, which ends the coroutine
                // before the latch is counted down.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        this.latch.countDown();
        return kotlin.Unit.INSTANCE;
    }
}
