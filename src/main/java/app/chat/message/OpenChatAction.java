/*
 * Coroutine body that GroupChatOpener runs on the main dispatcher after a successful request. It
 * dismisses the host card's loading dialog, if one exists, then starts GroupChatActivity from the
 * host's context. The activity gets the session id as a string and the ChatList entry value.
 */
package app.chat.message;

import android.app.Dialog;

import com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity.GroupChatActivity;

public final class OpenChatAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserCardViewHolder host;
    public final long sessionId;

    public OpenChatAction(UserCardViewHolder userCardViewHolder, long j, kotlin.coroutines.Continuation<? super OpenChatAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = userCardViewHolder;
        this.sessionId = j;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is ignored; host and session id are carried into a fresh instance for
        // the new continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenChatAction(host, sessionId, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object object) {
        return ((OpenChatAction) (Object) create((kotlinx.coroutines.CoroutineScope) CoroutineScope, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The dialog is closed before the activity starts, so it is gone by the time the chat
        // screen is launched.
        Dialog dialog = (Dialog) host.loadingDialog.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
        int stable = GroupChatActivity.stable;
        // The id is passed in decimal text form, for example 1024 becomes "1024".
        GroupChatActivity.Launcher.start(host.hostContext(), String.valueOf(sessionId), entry.ChatEntry.ChatList);
        return kotlin.Unit.INSTANCE;
    }
}
