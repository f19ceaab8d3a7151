/*
 * Keeps the suspended state of AnimEndCallback.loadPage between calls: the cache in L$0, a list in
 * L$1, three ints and the label. On resume it stores the result, sets the sign bit of the label to
 * mark the call as a resume, and re-enters loadPage with 0 and itself.
 */
package app.session7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class RefreshContinuation extends ContinuationImpl {
    public AnimEndCallback L$0;
    public List L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public Object result;
    public final AnimEndCallback cache;

    public RefreshContinuation(AnimEndCallback cache, Continuation<? super RefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimEndCallback.loadPage(this.cache, 0, this);
    }
}
