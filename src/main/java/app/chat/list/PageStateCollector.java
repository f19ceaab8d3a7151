/*
 * Collects the items StateFlow of the data source held by ChatListFragment2's view model and
 * applies each list through PageListUpdater via collectLatest. PageLifecycleCollector launches it
 * inside repeatOnLifecycle, so it runs only while the view lifecycle is RESUMED or above and is
 * cancelled otherwise.
 */
package app.chat.list;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

// 2. 异步收集数据源的 stateFlow 状态
public final class PageStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatListFragment2 this$0;
    /**
     * 0 before collectLatest is called, 1 while suspended in it or after it returns.
     */
    public int label;

    public PageStateCollector(ChatListFragment2 chatListFragment2, kotlin.coroutines.Continuation<? super PageStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatListFragment2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PageStateCollector(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageStateCollector) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            int initFlag = ChatListFragment2.INIT_FLAG;
            // The view model and its data source are looked up on each start of this block, so
            // each resume collects from whichever source is current then.
            StateFlow stateFlow = this.this$0.getViewModel().getDataSource().getItems();
            PageListUpdater pageListUpdater = new PageListUpdater(this.this$0, null);
            this.label = 1;
            // collectLatest cancels an unfinished PageListUpdater when a newer list arrives; the
            // StateFlow never completes, so this returns only through cancellation.
            if (FlowKt.collectLatest(stateFlow, pageListUpdater, this) == coroutine_suspended) {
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
