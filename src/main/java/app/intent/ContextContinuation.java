/*
 * Holds the paused state of ChatListHandler.handleIntent: the context, the resumed value and the
 * label. invokeSuspend sets the high bit of label and re-enters handleIntent with this
 * continuation.
 */
package app.intent;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Context context;
    public Object result;
    public final ChatListHandler owner;

    public ContextContinuation(ChatListHandler handler, kotlin.coroutines.Continuation<? super ContextContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.handleIntent(null, null, false, this);
    }
}
