package game.flow;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import KoV.aoG;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body that collects the given flow.
 */
public final class FlowCollectorContinuation extends mu implements Dz_2 {
    public int label;
    public final Flow flow;

    public FlowCollectorContinuation(Flow flow, jf_2 completion) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final jf_2<FA> create(Object value, jf_2<?> completion) {
        return (jf_2<FA>) (jf_2) new FlowCollectorContinuation(flow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FlowCollectorContinuation) (Object) create(p1, (jf_2) p2)).invokeSuspend(FA.h1);
    }

    /**
     * Label 0 starts collecting and label 1 is the resume after collection suspended. Any other
     * label means an invalid resume and throws.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            tg.h1(result);
        } else {
            tg.h1(result);
            // The label is set before collecting, so resuming after a suspension returns instead
            // of collecting the flow a second time.
            this.label = 1;
            if (FlowKt.collect(flow, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return FA.h1;
    }
}
