package app.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import concurrent.PendingFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppUtils.awaitFuture: a coroutine waits for a future's value, or its failure. */
@RunWith(RobolectricTestRunner.class)
public class FutureAwaitTest {

    static final class Pending extends FutureTask<Object> implements PendingFuture<Object> {
        Pending(java.util.concurrent.Callable<Object> task) {
            super(task);
        }
    }

    /** The caller's continuation: what the awaiting coroutine is resumed with. */
    static final class Caller implements Continuation<Object> {
        final CompletableFuture<Object> resumed = new CompletableFuture<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumed.complete(result);
        }
    }

    @Test
    public void aPendingFutureSuspendsTheCallerInsteadOfBlockingIt() throws Exception {
        Pending answer = new Pending(() -> "done");
        Thread later = new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ignored) {
            }
            answer.run();
        });
        later.start();
        Caller caller = new Caller();
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, AppUtils.awaitFuture(answer, caller));
        assertEquals("done", caller.resumed.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aFailedFutureReachesTheCallerAsItsFailure() {
        Pending answer = new Pending(() -> {
            throw new IllegalStateException("no answer");
        });
        answer.run();
        Caller caller = new Caller();
        Object outcome;
        try {
            Object returned = AppUtils.awaitFuture(answer, caller);
            outcome = returned == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? caller.resumed.get(5, TimeUnit.SECONDS) : returned;
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        Object result = outcome;
        assertThrows(ExecutionException.class, () -> ResultKt.throwOnFailure(result));
    }
}
