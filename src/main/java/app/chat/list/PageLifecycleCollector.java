/*
 * Starts page-list collection for ChatListFragment2 under a view lifecycle: repeatOnLifecycle runs
 * a new PageStateCollector whenever the lifecycle reaches RESUMED and cancels it when the
 * lifecycle drops below that state. The block stays suspended in that call until the lifecycle is
 * destroyed, then returns Unit. The label field separates the first run (0) from the resumption
 * after repeatOnLifecycle returns (1).
 */
package app.chat.list;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

// 1. 异步观察视图生命周期，并启动状态收集
public final class PageLifecycleCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatListFragment2 $fragment;
    public final Lifecycle $viewLifecycleOwner;
    public int label;

    public PageLifecycleCollector(Lifecycle lifecycle, ChatListFragment2 chatListFragment2, kotlin.coroutines.Continuation<? super PageLifecycleCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$viewLifecycleOwner = lifecycle;
        this.$fragment = chatListFragment2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets its own instance with label 0, sharing the same lifecycle and fragment.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PageLifecycleCollector(this.$viewLifecycleOwner, this.$fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageLifecycleCollector) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // Collection is limited to RESUMED, so no new lists reach PageListUpdater while the
            // fragment is paused; on the next resume the current StateFlow value is delivered
            // again.
            Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
            PageStateCollector pageStateCollector = new PageStateCollector(this.$fragment, null);
            this.label = 1;
            if (RepeatOnLifecycleKt.repeatOnLifecycle(this.$viewLifecycleOwner, lifecycleState, pageStateCollector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (currentLabel != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // Resumed after repeatOnLifecycle returned: rethrow any failure it reported, otherwise
            // finish.
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
