/*
 * Coroutine that ties RecentListView's flow collection to a lifecycle. Through repeatOnLifecycle
 * with STARTED, it runs a new CollectorLaunchJob each time the owner reaches STARTED and cancels
 * that job when the owner drops below STARTED. The job itself stays suspended inside
 * repeatOnLifecycle until the lifecycle is destroyed, and then it finishes.
 */
package app.selnorel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

public final class VisibilityLifecycleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LifecycleOwner $lifecycleOwner;
    public final RecentListView this$0;

    public VisibilityLifecycleJob(LifecycleOwner lifecycleOwner, RecentListView recentListView, Continuation<? super VisibilityLifecycleJob> continuation) {
        super(2, (Continuation) continuation);
        this.$lifecycleOwner = lifecycleOwner;
        this.this$0 = recentListView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VisibilityLifecycleJob(this.$lifecycleOwner, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityLifecycleJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Lifecycle lifecycle = this.$lifecycleOwner.getLifecycle();
                // With STARTED, collection stops between onStop and the next onStart, so a stopped
                // screen does not update its list.
                Lifecycle.State state = Lifecycle.State.STARTED;
                // The null continuation is never resumed directly: repeatOnLifecycle calls invoke,
                // and create then builds a fresh instance with a real continuation for each run.
                CollectorLaunchJob collectorLaunchJob = new CollectorLaunchJob(this.this$0, null);
                // label moves to 1 first so that the resumption after the lifecycle ends lands in
                // case 1.
                this.label = 1;
                if (RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, collectorLaunchJob, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Cancellation of the outer scope arrives here as a failure and is rethrown.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
