/*
 * Kotlin coroutine continuation for PushNotifyHandler.handleIntent. It holds the saved activity
 * context, the state label and the value the awaited call resumed with.
 */
package app.intent;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushNotifyContinuation extends ContinuationImpl {
    public Context context;
    public final PushNotifyHandler owner;
    public int label;
    public Object result;

    public PushNotifyContinuation(PushNotifyHandler pushNotifyHandler, Continuation<? super PushNotifyContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = pushNotifyHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // handleIntent sees the sign bit, clears it, restores the context from this object and
        // takes the result from it, so the null and false arguments are not read on that path.
        return this.owner.handleIntent(null, null, false, this);
    }
}
