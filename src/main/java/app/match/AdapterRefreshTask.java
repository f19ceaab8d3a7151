package app.match;

import kotlinx.coroutines.CoroutineScope;

import app.contacts.list.FetchRequest;

/**
 * 适配器单项刷新任务。
 *
 * 通过 notifyItemChanged 触发列表中随机位置的项目重绘。
 */
public final class AdapterRefreshTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Adapter whose item count decides the range and whose item is redrawn; copies made by create
     * keep the same adapter.
     */
    public final FetchRequest adapter;

    public AdapterRefreshTask(FetchRequest adapter, kotlin.coroutines.Continuation<? super AdapterRefreshTask> cont) {
        super(2, (kotlin.coroutines.Continuation) cont);
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> cont) {
        // Builds a new instance bound to the same adapter and the given continuation; the value
        // argument is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation)
            new AdapterRefreshTask(adapter, (kotlin.coroutines.Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts the first argument to CoroutineScope, makes a fresh instance, and runs its body at
        // once with Unit.
        return ((AdapterRefreshTask) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before the adapter is touched.
        kotlin.ResultKt.throwOnFailure(result);

        // 范围 [0, itemCount) 且步长为 1
        int itemCount = adapter.getItemCount();
        // An empty list would give an empty range, and random on an empty range throws, so return
        // early.
        if (itemCount <= 0) {
            return kotlin.Unit.INSTANCE;
        }
        // For example, itemCount 5 gives positions 0 to 4.
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, itemCount);

        // 随机选取一项并刷新
        int index = kotlin.ranges.RangesKt.random(range, kotlin.random.Random.Default);
        adapter.notifyItemChanged(index);

        return kotlin.Unit.INSTANCE;
    }
}
