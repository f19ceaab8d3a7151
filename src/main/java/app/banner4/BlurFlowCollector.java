/*
 * Coroutine body that keeps a BlurFrameLayout refreshed from its live status flow. It conflates
 * liveStatusFlow and collects it with a BlurEmitter, so each status that survives conflation
 * triggers fetchCurSliceStatus. The label field records where to resume after collection suspends.
 */
package app.banner4;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import StringDecoder.StringDecoder;

public final class BlurFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurFrameLayout layout;
    /**
     * Resume point of the state machine: 0 before collection starts, 1 after collect has been
     * entered.
     */
    public int label;

    public BlurFlowCollector(BlurFrameLayout layout,
                             Continuation<? super BlurFlowCollector> continuation) {
        super(2, (Continuation) continuation);
        this.layout = layout;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> continuation) {
        // The argument is ignored; each launch gets a fresh instance bound to the same layout with
        // label 0.
        return (Continuation<Unit>) (Continuation) new BlurFlowCollector(this.layout, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlurFlowCollector) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On a first call the label is 0; when collect finishes after a suspension, the coroutine
        // resumes here with the label already at 1.
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            BlurFrameLayout blurLayout = this.layout;
            // Conflation keeps only the newest status while the emitter is still inside a fetch.
            // For example, statuses A, B and C arriving during one slow fetch lead to a single
            // further fetch for C.
            Flow flow = FlowKt.conflate(blurLayout.liveStatusFlow);
            BlurEmitter blurEmitter = new BlurEmitter<>(blurLayout);
            // The label must be set before collect runs so that resumption after a suspension
            // takes the state 1 branch instead of starting a second collection.
            this.label = 1;
            if (flow.collect(blurEmitter, this) == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // Rethrows a failure delivered on resumption; otherwise completes with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
