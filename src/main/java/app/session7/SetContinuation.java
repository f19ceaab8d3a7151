/*
 * Keeps the suspended state of AnimEndCallback.loadSessions: the cache in L$0, a set in L$1, and
 * the label. On resume it stores the result, marks the call as a resume with the sign bit, and
 * re-enters loadSessions with null and itself.
 */
package app.session7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Set;

public final class SetContinuation extends ContinuationImpl {
    public AnimEndCallback L$0;
    public Set L$1;
    public Object result;
    public int label;
    public final AnimEndCallback cache;

    public SetContinuation(AnimEndCallback cache, Continuation<? super SetContinuation> continuation) {
        super((Continuation) continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimEndCallback.loadSessions(this.cache, null, this);
    }
}
