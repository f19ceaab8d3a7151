/*
 * Continuation frame for ChatFragment3.buildProfileCard that holds its saved locals and label
 * while that call is suspended. On resume, invokeSuspend stores the result, ORs Integer.MIN_VALUE
 * into labelBits, which sets bit 31 and leaves the lower bits as they were, and re-enters
 * buildProfileCard with null arguments and this frame.
 */
package app.chat;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserInfoContinuation extends ContinuationImpl {
    public Object result;
    public final ChatFragment3 chatViewModel;
    public String accountId;
    public UserInfo userInfo;
    public int labelBits;
    public ChatFragment3 viewModel;

    public UserInfoContinuation(ChatFragment3 chatViewModel, Continuation<? super UserInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.chatViewModel.buildProfileCard(null, null, this);
    }
}
