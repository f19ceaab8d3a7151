/*
 * Collects the items StateFlow of ChatListFragment's current data source and passes each emitted
 * list to a new ChatListUpdater through collectLatest. LifecycleStateCollector starts it inside
 * repeatOnLifecycle, so it runs only while the view lifecycle is RESUMED or above and is cancelled
 * when it drops below.
 */
package app.chat.list;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

// 2. 异步收集当前数据源的 stateFlow 状态
public final class ChatListStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatListFragment this$0;
    /**
     * Resume point: 0 before collection starts, 1 once collectLatest has been entered.
     */
    public int label;

    public ChatListStateCollector(ChatListFragment chatListFragment, kotlin.coroutines.Continuation<? super ChatListStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChatListStateCollector(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatListStateCollector) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            int initFlag = ChatListFragment.INIT_FLAG;
            // The data source is read once per start of this block, so a source swapped later
            // takes effect only when the block is restarted on the next resume.
            StateFlow stateFlow = this.this$0.getCurrentDataSource().getItems();
            ChatListUpdater chatListUpdater = new ChatListUpdater(this.this$0, null);
            this.label = 1;
            // collectLatest cancels an unfinished ChatListUpdater when a newer list arrives; a
            // StateFlow never completes, so this ends only by cancellation.
            if (FlowKt.collectLatest(stateFlow, chatListUpdater, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (currentLabel != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
