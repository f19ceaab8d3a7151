package app.coroutines;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import KoV.aFL_2;
import KoV.ahU;
import KoV.ans;
import KoV.aoG;

import java.util.concurrent.TimeUnit;

/**
 * Waits delay in unit, then runs block once if the scope is still active. Example: delay 2 with
 * SECONDS waits 2000 ms.
 */
public final class TimedAction extends mu implements Dz_2 {
    public final Dz_2 block;
    private Object scope;
    public final long delay;
    public int label;
    public final TimeUnit unit;

    public TimedAction(TimeUnit unit, long delay, Dz_2 block, jf_2 completion) {
        super(2, completion);
        this.unit = unit;
        this.delay = delay;
        this.block = block;
    }

    @Override
    public final jf_2<FA> create(Object value, jf_2<?> completion) {
        TimedAction timedAction = new TimedAction(this.unit, this.delay, this.block, completion);
        timedAction.scope = value;
        return (jf_2<FA>) (jf_2) timedAction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TimedAction) (Object) create(value, (jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ahU coroutineScope;
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            tg.h1(result);
            coroutineScope = (ahU) this.scope;
            // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing.
            long millis = this.unit.toMillis(this.delay);
            // Saved before suspending so state 1 can read the scope back after the delay.
            this.scope = coroutineScope;
            this.label = 1;
            if (aFL_2.cv(millis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (state == 1) {
            coroutineScope = (ahU) this.scope;
            tg.h1(result);
        } else if (state != 2) {
            // Any label other than 0, 1 or 2 means an invalid resume and throws.
            throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            tg.h1(result);
            return FA.h1;
        }
        // After the delay, runs the block only if the scope is still active.
        if (ans.oN(coroutineScope)) {
            // Cleared before invoking block since nothing later needs it; label 2 then just
            // completes.
            this.scope = null;
            this.label = 2;
            if (this.block.invoke(coroutineScope, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return FA.h1;
    }
}
