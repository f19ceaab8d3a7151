/*
 * Coroutine that picks a random adapter position in a FetchRequest and calls notifyItemChanged on
 * it. PollRefreshJob runs it on the main dispatcher, and only when the adapter's items list is
 * non-empty.
 */
package app.match;

import kotlinx.coroutines.CoroutineScope;

import app.contacts.list.FetchRequest;

public final class RefreshRandomItem extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FetchRequest adapter;

    public RefreshRandomItem(FetchRequest fetchRequest, kotlin.coroutines.Continuation<? super RefreshRandomItem> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.adapter = fetchRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshRandomItem(this.adapter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshRandomItem) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing here suspends, so the class keeps no state field and finishes in a single call.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FetchRequest fetchRequest = this.adapter;
        // until excludes its end, so with 5 items the position is 0 to 4. With a count of 0 the
        // range is empty, and random throws an exception instead of returning a position.
        kotlin.ranges.IntRange itemRange = kotlin.ranges.RangesKt.until(0, fetchRequest.getItemCount());
        fetchRequest.notifyItemChanged(kotlin.ranges.RangesKt.random(itemRange, kotlin.random.Random.Default));
        return kotlin.Unit.INSTANCE;
    }
}
