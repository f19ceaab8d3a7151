/*
 * Closes the group chat settings screen when a member-change notification lists the signed-in user
 * among its targets. invoke takes the message, the MemberChangeAttachment and a continuation,
 * binds the attachment to a new instance for the same activity and runs its body straight away.
 * The body returns Unit without suspending. Unlike the leave case, the message is dropped and the
 * decision rests only on the attachment's target list.
 */
package com.prirerex.lite.vibe.app.internal.activity;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;

import java.util.ArrayList;

import app.user3.UserManager;

public final class MemberChangeFinishHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned by invoke just before invokeSuspend dereferences it, so invokeSuspend must not run
     * on an instance built only by the constructor.
     */
    public MemberChangeAttachment attachment;
    public final GroupChatSettingActivity activity;

    public MemberChangeFinishHandler(GroupChatSettingActivity groupChatSettingActivity, kotlin.coroutines.Continuation<? super MemberChangeFinishHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.activity = groupChatSettingActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        IMMessage message = (IMMessage) o;
        MemberChangeAttachment memberChangeAttachment = (MemberChangeAttachment) o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        MemberChangeFinishHandler handler = new MemberChangeFinishHandler(this.activity, continuation);
        handler.attachment = memberChangeAttachment;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // A null target list counts as empty, so the screen stays open.
        ArrayList<String> targets = this.attachment.getTargets();
        // Close the settings screen when the current user is among the changed members
        if (targets != null && targets.contains(UserManager.getUid())) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
