/*
 * Coroutine body that VisibilityLifecycleJob hands to repeatOnLifecycle. Each run takes the scope
 * passed to create and launches two children in it, one collecting RecentListView.loading and one
 * collecting RecentListView.items. Because both are children of that scope, cancelling the scope
 * when the lifecycle stops ends them together.
 */
package app.selnorel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class CollectorLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope stored by create and read by invokeSuspend as the parent for both launches.
     */
    private Object L$0;
    public final RecentListView this$0;

    public CollectorLaunchJob(RecentListView recentListView, Continuation<? super CollectorLaunchJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recentListView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectorLaunchJob collectorLaunchJob = new CollectorLaunchJob(this.this$0, (Continuation) continuation);
        // The scope is stored on the new instance because invoke runs invokeSuspend on that
        // instance, not on this one.
        collectorLaunchJob.L$0 = obj;
        return (Continuation<Unit>) (Continuation) collectorLaunchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance, so repeated runs never share L$0.
        return ((CollectorLaunchJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // One child job per flow, both running in the lifecycle-bound scope
        CoroutineLauncher.launch(coroutineScope, null, null, new VisibilityFlowJob(this.this$0, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ListFlowJob(this.this$0, null), 3);
        // Returns without waiting for the children; they keep running until their parent scope is
        // cancelled.
        return Unit.INSTANCE;
    }
}
