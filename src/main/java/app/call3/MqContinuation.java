/*
 * Holds the suspended state of NimChatBridge.prepareNimSession. When the coroutine machinery
 * resumes it, invokeSuspend records the result, flags stateBits and calls prepareNimSession again
 * with this object as its continuation.
 */
package app.call3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MqContinuation extends ContinuationImpl {
    public int stateBits;

    public String savedText;

    public Object result;

    public final NimChatBridge owner;

    public MqContinuation(NimChatBridge owner,
                          Continuation<? super MqContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of
        // stateBits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.prepareNimSession(null, null, false, this);
    }
}
