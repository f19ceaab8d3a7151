/*
 * Holds the suspended state of WebSocketClient.connect: a saved client, a Mutex, the last result
 * and the state label. On resumption it stores the result, flags the label and calls connect
 * again, passing itself so the saved state can be picked up.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public WebSocketClient savedClient;
    public kotlinx.coroutines.sync.Mutex lock;
    public Object result;
    public int label;
    public final WebSocketClient owner;

    public ConnectContinuation(WebSocketClient owner, Continuation<? super ConnectContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of this continuation
        this.label |= 0x80000000;
        return WebSocketClient.connect(owner, this);
    }
}
