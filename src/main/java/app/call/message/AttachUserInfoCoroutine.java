/*
 * Looks up the account behind a received call message's session, tags the message with that user's
 * cash level and message group when the current user is an interviewee, and then forwards it. The
 * user lookup is the only suspension point; after resuming at label 1 the rest runs without
 * suspending. If no user info comes back, the message is not forwarded.
 */
package app.call.message;

import app.dispatch2.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.service.ServiceLocator;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import account.AccountService;

import app.call.message2.CallMessageSender;

import app.chat.extra.MessageExtraKey;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public final class AttachUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Captured at construction and passed on by create, so every run works on the same message
     * object.
     */
    public final IMMessage $message;

    public AttachUserInfoCoroutine(IMMessage message, Continuation<? super AttachUserInfoCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AttachUserInfoCoroutine(this.$message, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for this start and runs it; the scope argument is not used by
        // the body.
        return ((AttachUserInfoCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        IMMessage message = this.$message;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            AccountService accountService = (AccountService) ServiceLocator.get(AccountService.class);
            String sessionId = message.getSessionId();
            // Set before the call so a suspended lookup resumes in the label-1 branch with the
            // user info in $result.
            this.label = 1;
            $result = accountService.fetchUserInfo(sessionId, this);
            if ($result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        UserInfo userInfo = (UserInfo) $result;
        if (userInfo != null) {
            // The two extension fields are added only for an interviewee; otherwise the message is
            // forwarded unchanged.
            if (AppUtils.isCurrentUserInterviewee()) {
                Map<String, Object> remoteExt = message.getRemoteExtension();
                // A message with no remote extension gets a new map so the two keys can still be
                // attached.
                if (remoteExt == null) {
                    remoteExt = new HashMap<>();
                }
                remoteExt.put(MessageExtraKey.KeyCashLevel.getKey(), userInfo.getCashLevel());
                remoteExt.put(MessageExtraKey.KeyMsgGroup.getKey(), userInfo.getMsgGroup());
                // Set back explicitly, which is needed when a new map was created above.
                message.setRemoteExtension(remoteExt);
            }
            // Forwarded with the message's own sender account.
            CallMessageSender.INSTANCE.forwardCallMessage(message, message.getFromAccount(), true);
        }
        return Unit.INSTANCE;
    }
}
