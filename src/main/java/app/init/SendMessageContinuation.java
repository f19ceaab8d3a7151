/*
 * Holds the saved result and label for one suspended MessageHandler.intercept call. On resume it
 * stores the result, sets the sign bit of label to mark the call as resuming, and re-enters
 * intercept with a null chain. That works because state 1 never reads the chain.
 */
package app.init;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SendMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageHandler owner;

    public SendMessageContinuation(MessageHandler messageHandler, Continuation<? super SendMessageContinuation> continuation2) {
        super((Continuation) continuation2);
        owner = messageHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
