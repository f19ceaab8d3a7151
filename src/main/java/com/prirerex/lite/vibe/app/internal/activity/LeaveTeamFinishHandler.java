package com.prirerex.lite.vibe.app.internal.activity;

import J4B.z2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import account.AccountUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;

import app.user3.UserManager;

/**
 * Runs when a leave-team notice arrives on the group settings screen. Each invoke builds a fresh
 * instance bound to the same activity and continuation.
 */
public final class LeaveTeamFinishHandler extends SuspendLambda implements z2 {
    public IMMessage message;
    public final GroupChatSettingActivity activity;

    public LeaveTeamFinishHandler(GroupChatSettingActivity groupChatSettingActivity, JNK.jf_2<? super LeaveTeamFinishHandler> continuation) {
        this.activity = groupChatSettingActivity;
        super(3, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        IMMessage imMessage = (IMMessage) o;
        LeaveTeamAttachment attachment = (LeaveTeamAttachment) o1;
        JNK.jf_2 continuation = (JNK.jf_2) o2;
        LeaveTeamFinishHandler handler = new LeaveTeamFinishHandler(this.activity, continuation);
        handler.message = imMessage;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The screen closes only when the notice comes from the current account, not when another
        // member leaves.
        String fromAccount = this.message.getFromAccount();
        if (AccountUtils.isSameAccount(UserManager.INSTANCE, fromAccount)) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
