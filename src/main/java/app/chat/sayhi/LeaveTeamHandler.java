/*
 * A three-argument suspend handler that reacts to an incoming message. When the message's sender
 * is the current user, it posts a DirectTarget on the EventBus, built from the CallScene's screen
 * type and user id. It has no suspension point, so invokeSuspend runs from start to finish in one
 * call and returns Unit.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.user.UserChecks;

import app.chat.model.ChatScreenTarget;
import app.event2.EventBus;
import app.user3.UserManager;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class LeaveTeamHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on a fresh instance before invokeSuspend reads it. Only the first invoke
     * argument is used; the second is ignored.
     */
    public IMMessage message;
    public final /* synthetic */ CallScene session;

    public LeaveTeamHandler(CallScene callScene, Continuation continuation) {
        super(3, continuation);
        this.session = callScene;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Continuation continuation = (Continuation) third;
        // Each call builds a new instance, so every invocation keeps its own message and never
        // overwrites another call's message.
        LeaveTeamHandler leaveTeamHandler = new LeaveTeamHandler(this.session, continuation);
        leaveTeamHandler.message = (IMMessage) first;
        return leaveTeamHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        String fromAccount = this.message.getFromAccount();
        UserManager userManager = UserManager.instance;
        // The sender is compared to the current user through UserChecks.isSelf. Nothing
        // is posted on a mismatch.
        if (UserChecks.isSelf(userManager, fromAccount)) {
            EventBus eventBus = EventBus.INSTANCE;
            // The target identifies the CallScene's own chat screen, so both values are read at
            // the moment the event is posted.
            ChatScreenTarget.DirectTarget target = new ChatScreenTarget.DirectTarget(
                this.session.getScreenType(),
                this.session.getUserId()
            );
            eventBus.post(target);
        }

        return Unit.INSTANCE;
    }
}
