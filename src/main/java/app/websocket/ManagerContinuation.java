/*
 * Holds the suspended state of WsConnectionManager.scheduleReconnect between suspension points.
 * When resumed, it records the result, flags the label and re-enters scheduleReconnect with a null
 * first argument and false, relying on the state saved here.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerContinuation extends ContinuationImpl {
    public int label;
    public WsConnectionManager savedManager;
    public Object result;
    public final WsConnectionManager owner;

    public ManagerContinuation(WsConnectionManager owner, Continuation<? super ManagerContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of this continuation
        this.label |= 0x80000000;
        return owner.scheduleReconnect(null, this, false);
    }
}
