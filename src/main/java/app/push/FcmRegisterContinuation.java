/*
 * Continuation frame for PushTokenManager.registerToken that keeps its label and last result while
 * the call is suspended.
 */
package app.push;

public final class FcmRegisterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PushTokenManager manager;

    public FcmRegisterContinuation(PushTokenManager manager, kotlin.coroutines.Continuation<? super FcmRegisterContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells registerToken this is a resume, so it reuses this frame. The null
        // token is harmless because label 1 never reads it.
        this.label |= Integer.MIN_VALUE;
        return PushTokenManager.registerToken(this.manager, null, this);
    }
}
