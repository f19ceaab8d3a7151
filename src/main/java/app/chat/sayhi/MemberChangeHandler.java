/*
 * A three-argument suspend handler for team member changes. It reads the attachment's target ids,
 * and when they include the current user's uid, it posts a DirectTarget on the EventBus for the
 * CallScene's screen type and user id. It runs to completion without suspending and returns Unit.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.model.ChatScreenTarget;
import app.event2.EventBus;
import app.user3.UserManager;

import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;

import java.util.ArrayList;

public final class MemberChangeHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Taken from the second invoke argument; the first argument is dropped.
     */
    public MemberChangeAttachment attachment;
    public final /* synthetic */ CallScene session;

    public MemberChangeHandler(CallScene callScene, Continuation continuation) {
        super(3, continuation);
        this.session = callScene;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Continuation continuation = (Continuation) third;
        // Each call builds a new instance, so every invocation keeps its own attachment.
        MemberChangeHandler memberChangeHandler = new MemberChangeHandler(this.session, continuation);
        memberChangeHandler.attachment = (MemberChangeAttachment) second;
        return memberChangeHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ArrayList<String> targets = this.attachment.getTargets();
        // A null target list means nothing is posted.
        if (targets != null) {
            UserManager userManager = UserManager.instance;
            // This throws NullPointerException if UserManager.instance is null, even though the
            // uid itself comes from the static getUid.
            userManager.getClass();
            String userId = UserManager.getUid();

            // This is an exact string match through ArrayList.contains. For example, targets
            // ["7","9"] with uid "9" posts the event, while uid "8" does not.
            if (targets.contains(userId)) {
                EventBus eventBus = EventBus.INSTANCE;
                ChatScreenTarget.DirectTarget chatScreen = new ChatScreenTarget.DirectTarget(
                    this.session.getScreenType(),
                    this.session.getUserId()
                );
                eventBus.post(chatScreen);
            }
        }

        return Unit.INSTANCE;
    }
}
