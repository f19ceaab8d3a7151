/*
 * Runs without end: after each random wait of 2000 to 3000 ms it redraws one random row of the
 * adapter. It does so by running AdapterRefreshTask on the main dispatcher, but only while the
 * adapter's items list is not empty. label is 0 at start, 1 after a wait and 2 after a refresh.
 * The loop has no exit of its own; it stops when cancellation comes back through throwOnFailure
 * and propagates.
 */
package app.match;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.contacts.list.FetchRequest;
import StringDecoder.StringDecoder;

/**
 * 定时刷新调度循环。
 *
 * 周期性执行 {@link AdapterRefreshTask}，随机间隔 2000-3000ms。
 */
public final class RefreshLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 is a fresh start, 1 a resume after delay and 2 a resume after withContext. Any other value
     * throws IllegalStateException.
     */
    public int label;
    public final FetchRequest adapter;

    public RefreshLoop(FetchRequest adapter, kotlin.coroutines.Continuation<? super RefreshLoop> cont) {
        super(2, (kotlin.coroutines.Continuation) cont);
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> cont) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation)
            new RefreshLoop(adapter, (kotlin.coroutines.Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshLoop) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;

        switch (state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                break;

            // A resume after a wait lands here rather than inside the loop, so this repeats the
            // loop's check-and-refresh step.
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);

                // 检查适配器是否有数据
                FetchRequest adpt = adapter;
                // The size check keeps AdapterRefreshTask from picking from an empty range, where
                // random would throw.
                int itemCount = adpt.items.size();
                if (itemCount > 0) {
                    // 有数据时触发刷新
                    kotlinx.coroutines.CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                    // The refresh goes to the main dispatcher because adapter notifications touch
                    // views and must run on the UI thread.
                    MainCoroutineDispatcher dispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                    AdapterRefreshTask refreshTask = new AdapterRefreshTask(adapter, null);
                    this.label = 2;
                    // withContext suspends until the refresh finishes. Label 2 makes the next
                    // resume only check its result and then fall into the wait loop.
                    if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, refreshTask, this) == SUSPENDED) {
                        return SUSPENDED;
                    }
                }
                break;
            }

            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(
                    "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // 循环等待
        while (true) {
            // LongRange includes both ends, so waits run from 2000 to 3000 ms inclusive; a draw of
            // 2437 waits about 2.4 seconds.
            kotlin.ranges.LongRange range = new kotlin.ranges.LongRange(2000L, 3000L);
            long delay = kotlin.ranges.RangesKt.random(range, kotlin.random.Random.Default);

            this.label = 1;
            // On suspension the method returns; when the wait ends it is entered again through
            // case 1.
            if (DelayKt.delay(delay, this) == SUSPENDED) {
                return SUSPENDED;
            }

            // 延迟结束后再次检查数据
            FetchRequest adpt = adapter;
            int itemCount = adpt.items.size();
            // With an empty list the loop just waits again, so refreshing starts by itself once
            // items appear.
            if (itemCount > 0) {
                kotlinx.coroutines.CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                MainCoroutineDispatcher dispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                AdapterRefreshTask refreshTask = new AdapterRefreshTask(adapter, null);
                this.label = 2;
                if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, refreshTask, this) == SUSPENDED) {
                    return SUSPENDED;
                }
            }
        }
    }
}
