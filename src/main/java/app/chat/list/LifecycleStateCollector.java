/*
 * Ties ChatListFragment's list collection to a view lifecycle by calling repeatOnLifecycle with
 * RESUMED and a fresh ChatListStateCollector. Collection therefore starts each time the lifecycle
 * reaches RESUMED and is cancelled each time it falls below. The call suspends until the lifecycle
 * is destroyed, after which the block finishes with Unit.
 */
package app.chat.list;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

// 1. 异步观察 viewLifecycleOwner 生命周期，观察状态
public final class LifecycleStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatListFragment $fragment;
    /**
     * Holds a Lifecycle that repeatOnLifecycle runs against directly.
     */
    public final Lifecycle $viewLifecycleOwner;
    public int label;

    public LifecycleStateCollector(Lifecycle lifecycle, ChatListFragment chatListFragment, kotlin.coroutines.Continuation<? super LifecycleStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$viewLifecycleOwner = lifecycle;
        this.$fragment = chatListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LifecycleStateCollector(this.$viewLifecycleOwner, this.$fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LifecycleStateCollector) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // RESUMED rather than STARTED means a paused but visible fragment stops collecting,
            // and on each resume the StateFlow's current value is delivered again.
            Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
            ChatListStateCollector chatListStateCollector = new ChatListStateCollector(this.$fragment, null);
            this.label = 1;
            if (RepeatOnLifecycleKt.repeatOnLifecycle(this.$viewLifecycleOwner, lifecycleState, chatListStateCollector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (currentLabel != 1) {
            // Only labels 0 and 1 are ever set, so any other value fails here with
            // IllegalStateException.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
