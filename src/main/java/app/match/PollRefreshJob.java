/*
 * Endless coroutine that first waits a random 2000 to 3000 ms. It then repeats two steps: it runs
 * RefreshRandomItem on the main dispatcher when the FetchRequest has items, and it waits another
 * random 2000 to 3000 ms. It ends only through cancellation or an exception.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.contacts.list.FetchRequest;

public final class PollRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final FetchRequest adapter;

    public PollRefreshJob(FetchRequest fetchRequest, kotlin.coroutines.Continuation<? super PollRefreshJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.adapter = fetchRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PollRefreshJob(this.adapter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PollRefreshJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // States 0 and 2 run the shared wait inside this block and then enter the loop. State 1
        // breaks out directly into the loop, and any other state throws.
        initialWait: {
            if (i != 0) {
                if (i == 1) {
                    kotlin.ResultKt.throwOnFailure(obj);
                    break initialWait;
                }
                if (i != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
            }
            kotlin.ResultKt.throwOnFailure(obj);
            // LongRange is inclusive, so the delay can be any value from 2000 through 3000 ms.
            kotlin.ranges.LongRange delayRange = new kotlin.ranges.LongRange(2000L, 3000L);
            long j = kotlin.ranges.RangesKt.random(delayRange, kotlin.random.Random.Default);
            this.state = 1;
            if (DelayKt.delay(j, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Refresh a random item on the main dispatcher, then wait 2-3 seconds, forever
        long j;
        do {
            FetchRequest fetchRequest = this.adapter;
            // An empty items list skips the refresh but still waits, so polling continues until
            // items appear.
            if (!fetchRequest.items.isEmpty()) {
                MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                RefreshRandomItem refreshRandomItem = new RefreshRandomItem(fetchRequest, null);
                // State 2 is recorded before withContext. If the refresh suspends, the resumption
                // goes back through the shared wait in the block above instead of refreshing again
                // at once.
                this.state = 2;
                // withContext runs RefreshRandomItem, which calls notifyItemChanged on the
                // adapter, on the main dispatcher and then returns to this coroutine's context.
                if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, refreshRandomItem, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            kotlin.ranges.LongRange delayRange2 = new kotlin.ranges.LongRange(2000L, 3000L);
            j = kotlin.ranges.RangesKt.random(delayRange2, kotlin.random.Random.Default);
            this.state = 1;
        } while (DelayKt.delay(j, this) != coroutineSingletons);
        return coroutineSingletons;
    }
}
