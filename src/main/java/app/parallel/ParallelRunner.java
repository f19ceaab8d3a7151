/*
 * Applies one action to every item in parallel and returns only once all of them have finished.
 * Each item gets its own Task2, launched with async in the caller's scope, and the deferred jobs
 * are then awaited one by one. Because all jobs start before the first await, the wait lasts about
 * as long as the slowest job.
 */
package app.parallel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import StringDecoder.StringDecoder;

import Collections2.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParallelRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope from create on the first run, then the job iterator while the
     * coroutine is suspended in await.
     */
    private Object L$0;
    public int label;
    public final List<Object> $items;
    public final Function1<Object, Unit> $action;

    public ParallelRunner(List<Object> $items, Function1<Object, Unit> $action, Continuation<? super ParallelRunner> continuation) {
        super(2, (Continuation) continuation);
        this.$items = $items;
        this.$action = $action;
    }

    @Override
    public final Continuation<Unit> create(Object $completion, Continuation<?> continuation) {
        ParallelRunner parallelRunner = new ParallelRunner(this.$items, this.$action, (Continuation) continuation);
        parallelRunner.L$0 = $completion;
        return (Continuation<Unit>) (Continuation) parallelRunner;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ParallelRunner) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterator it;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                Iterable<Object> items = (Iterable) this.$items;
                // With an empty list no job starts, and the result is Unit at once.
                ArrayList jobs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items));
                for (Object item : items) {
                    // Each job runs the action on its own item; the action's return value is
                    // discarded.
                    jobs.add(CoroutineLauncher.async(coroutineScope, null, new Task2(this.$action, item, null), 3));
                }
                it = jobs.iterator();
                break;
            case 1:
                it = (Iterator) this.L$0;
                // An exception from an awaited job arrives here and is rethrown, which ends the
                // wait for the remaining jobs.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Waits for every launched job in order
        while (it.hasNext()) {
            Deferred job = (Deferred) it.next();
            // The iterator is saved before each await so that a resume in case 1 continues from
            // the next job.
            this.L$0 = it;
            this.label = 1;
            if (job.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
