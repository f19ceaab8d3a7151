/*
 * Closes the group chat settings screen when a leave-team notification was sent by the signed-in
 * user. The handler is a three-argument suspend lambda. invoke takes the message, the
 * LeaveTeamAttachment and a continuation, builds a new copy bound to the same activity, stores the
 * message on it and runs its body at once. The body returns Unit without suspending, and the
 * attachment is never kept.
 */
package com.prirerex.lite.vibe.app.internal.activity;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.user.UserChecks;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;

import app.user3.UserManager;

public final class LeaveTeamFinishHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new copy before invokeSuspend reads it, and null on an instance made
     * only by the constructor.
     */
    public IMMessage message;
    public final GroupChatSettingActivity activity;

    public LeaveTeamFinishHandler(GroupChatSettingActivity groupChatSettingActivity, kotlin.coroutines.Continuation<? super LeaveTeamFinishHandler> continuation) {
        // Arity 3 matches the three arguments invoke takes, the last being the continuation.
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.activity = groupChatSettingActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        IMMessage imMessage = (IMMessage) o;
        LeaveTeamAttachment attachment = (LeaveTeamAttachment) o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        // A new instance per call keeps one notification's message from leaking into another call
        // of the shared lambda.
        LeaveTeamFinishHandler handler = new LeaveTeamFinishHandler(this.activity, continuation);
        handler.message = imMessage;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, which never
        // fails.
        ResultKt.throwOnFailure(o);
        String fromAccount = this.message.getFromAccount();
        // Only the user's own leave closes the screen; leaves by other members are ignored.
        if (UserChecks.isSelf(UserManager.INSTANCE, fromAccount)) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
