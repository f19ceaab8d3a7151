/*
 * Coroutine launched by CollectorLaunchJob that collects RecentListView.loading with a
 * VisibilityCollector, which shows or hides the recycler view for each emitted value. It runs as a
 * state machine on label: step 0 starts the collection, and step 1 is the resumption once collect
 * returns.
 */
package app.selnorel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import StringDecoder.StringDecoder;

public final class VisibilityFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RecentListView this$0;

    public VisibilityFlowJob(RecentListView recentListView, Continuation<? super VisibilityFlowJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recentListView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VisibilityFlowJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityFlowJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The flow is read once at start, so this run keeps collecting that same flow
                // object.
                Flow flow = this.this$0.loading;
                FlowCollector visibilityCollector = new VisibilityCollector(this.this$0);
                // label is advanced before the call so that resuming after a suspension goes to
                // case 1 instead of starting a second collector.
                this.label = 1;
                // While collect is still running it returns the suspension marker, and this
                // coroutine hands that marker up to park itself.
                if (flow.collect(visibilityCollector, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Rethrows a failure carried by the resumption, such as a cancellation when the
                // parent scope ends, which stops the job.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Only a resumption with a label other than 0 or 1 reaches this line.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
