/*
 * Holds the state of ChatFragment2.collectUserInfo while it is suspended. On resume it stores the
 * result, sets the sign bit of label to mark a resumption, and calls collectUserInfo again with
 * itself.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatFragment2 chatPage;

    public ChatPageContinuation(ChatFragment2 chatPage, Continuation<? super ChatPageContinuation> completion) {
        super((Continuation) completion);
        this.chatPage = chatPage;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the call as a resumption before re-entering the suspend function
        label |= 0x80000000;
        return ChatFragment2.collectUserInfo(chatPage, this);
    }
}
