/*
 * Refreshes the sender's profile for an IM message. It fetches the user for the message's
 * from-account through UserRepository2, copies the message-group and cash-level entries of the
 * remote extension into that UserInfo when they are present, and passes it to completeUserInfo.
 * The label moves from 0 to 1 to 2 across the two suspending calls, and an exception along the way
 * is logged rather than propagated.
 */
package app.chat.filter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.user3.UserRepository2;

import app.chat.extra.MessageExtraKey;

import java.util.Map;

import app.core4.Logger;

public final class UpdateUserInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before fetchUser, 1 after it resumes, 2 after completeUserInfo resumes.
     */
    public int label;

    public final IMMessage message;

    public UpdateUserInfoCoroutine(IMMessage message, kotlin.coroutines.Continuation<? super UpdateUserInfoCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UpdateUserInfoCoroutine(message, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateUserInfoCoroutine) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // States other than 0, 1 and 2 are rejected before the try block, so that error is thrown
        // rather than caught and logged below.
        int state = label;
        if (state == 0) {
            ResultKt.throwOnFailure($result);
        } else if (state != 1 && state != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            switch (state) {
                case 0:
                    UserRepository2 userRepository = UserRepository2.instance;
                    String fromAccount = message.getFromAccount();

                    label = 1;
                    $result = userRepository.fetchUser(fromAccount, this);
                    if ($result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    // State 2 means completeUserInfo has finished, so only its failure is checked
                    // before the coroutine ends.
                    ResultKt.throwOnFailure($result);
                    return Unit.INSTANCE;
            }

            UserInfo value = (UserInfo) $result;
            // A null user, for example one fetchUser could not find, ends the work without a
            // second repository call.
            if (value != null) {
                Map remoteExtension = message.getRemoteExtension();
                MessageExtraKey key = MessageExtraKey.KeyMsgGroup;
                // Only keys present in the remote extension overwrite the fields, stored through
                // toString, so a message without them leaves the fetched values as they are.
                Object msgGroup = remoteExtension.get(key.getValue());
                if (msgGroup != null) {
                    value.setMsgGroup(msgGroup.toString());
                }
                remoteExtension = message.getRemoteExtension();
                key = MessageExtraKey.KeyCashLevel;
                Object cashLevel = remoteExtension.get(key.getValue());
                if (cashLevel != null) {
                    value.setCashLevel(cashLevel.toString());
                }

                UserRepository2 userRepository = UserRepository2.instance;
                // Set before the call so that a suspension resumes in the state-2 branch, which
                // finishes without repeating the update.
                label = 2;
                if (userRepository.completeUserInfo(value, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        } catch (Exception e) {
            Logger.ErrorLogger.d(
                    StringDecoder.decode("d-iqmn"),
                    StringDecoder.decode("Eno:ctpxie") + e
            );
        }
        return Unit.INSTANCE;
    }
}
