package app.coroutines;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import KoV.ahU;
import KoV.ans;
import KoV.aoG;

/**
 * Invokes action once with the stored scope, skipping it when the scope is no longer active.
 */
public final class RepeatWhileActive extends mu implements Dz_2 {
    private Object scope;
    public int label;
    public final Dz_2 action;

    public RepeatWhileActive(Dz_2 action, jf_2 completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final jf_2<FA> create(Object value, jf_2<?> completion) {
        RepeatWhileActive repeatWhileActive = new RepeatWhileActive(this.action, completion);
        // The scope passed at start is stored so invokeSuspend can hand it to action.
        repeatWhileActive.scope = value;
        return (jf_2<FA>) (jf_2) repeatWhileActive;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RepeatWhileActive) (Object) create(value, (jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            tg.h1(result);
            ahU coroutineScope = (ahU) this.scope;
            // Runs the action only while the scope is still active.
            if (ans.oN(coroutineScope)) {
                // Label is set before the call so a resumption lands in state 1 and only
                // completes.
                this.label = 1;
                if (this.action.invoke(coroutineScope, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (state != 1) {
            // Any label other than 0 or 1 means an invalid resume and throws.
            throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            tg.h1(result);
        }
        return FA.h1;
    }
}
