/*
 * Flow collector for the wear-item request. For each value, it emits Success to
 * BagItemViewModel.mutableEvents and then logs the outcome through LevelCheck.logEvent. The value
 * itself is ignored. emitSuccess is a suspend state machine that keeps its label, result and owner
 * in a RetryContinuation, so it can resume after mutableEvents.emit suspends.
 */
package app.banner3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SuccessCollector<T> implements FlowCollector {
    public final BagItemViewModel this$0;
    public final String $buff;
    public final int $level;

    public SuccessCollector(BagItemViewModel controlViewModel, String string, int n) {
        this.this$0 = controlViewModel;
        this.$buff = string;
        this.$level = n;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // The emitted object is dropped, and only the continuation is forwarded.
        return this.emitSuccess(continuation);
    }

    public final Object emitSuccess(Continuation continuation) {
        RetryContinuation retryContinuation;
        label61:
        {
            // Reuse the caller's continuation when resuming from a suspension.
            if (continuation instanceof RetryContinuation) {
                retryContinuation = (RetryContinuation) continuation;
                int label = retryContinuation.label;
                // A set top bit marks re-entry from a resumed RetryContinuation. A fresh call or
                // any other continuation gets a new RetryContinuation wrapping the caller instead.
                if ((label & 0x80000000) != 0) {
                    // Subtracting MIN_VALUE clears the marker bit, for example 0x80000001 becomes
                    // 1.
                    retryContinuation.label = label - Integer.MIN_VALUE;
                    break label61;
                }
            }
            retryContinuation = new RetryContinuation((SuccessCollector<Object>) this, continuation);
        }
        Object result2 = retryContinuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SuccessCollector owner2;
        switch (retryContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(result2);
                MutableSharedFlow<TimerEvent> mutableSharedFlow = this.this$0.mutableEvents;
                TimerEvent.StatusEvent.Success success2 = TimerEvent.StatusEvent.Success.INSTANCE;
                // The collector is stored so the resumed path logs with the same item and level.
                retryContinuation.owner = this;
                retryContinuation.label = 1;
                if (mutableSharedFlow.emit(success2, retryContinuation) == suspended)
                    return suspended;
                // When emit completed without suspending, this collector is used directly.
                owner2 = this;
                break;

            case 1:
                owner2 = retryContinuation.owner;
                ResultKt.throwOnFailure(result2);
                break;

            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode(
                        "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"
                ));
        }
        String buff = owner2.$buff;
        String outcome = StringDecoder.StringDecoder.decode("success");
        // Logging happens only after Success has been delivered, on both the direct and resumed
        // paths.
        LevelCheck.logEvent(owner2.$level, buff, outcome);
        return Unit.INSTANCE;
    }
}
