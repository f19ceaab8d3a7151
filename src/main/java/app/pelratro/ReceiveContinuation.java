/*
 * Saves a resumed result and marks the resume by setting the top bit of label. It then calls
 * receiver.receive again, with a null first argument and itself as the continuation.
 */
package app.pelratro;

public final class ReceiveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationDispatcher.Companion receiver;

    public ReceiveContinuation(NotificationDispatcher.Companion receiver, kotlin.coroutines.Continuation<? super ReceiveContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return receiver.receive(null, this);
    }
}
