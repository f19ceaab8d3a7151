/*
 * A three-argument suspend handler. Its invoke casts the first two arguments to IMMessage and
 * MuteMemberAttachment, which throws on other types. It then runs a fresh instance that returns
 * Unit without suspending.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

public final class MuteMemberHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * arity is passed straight to SuspendLambda; invoke always passes 3.
     */
    public MuteMemberHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        IMMessage message = (IMMessage) first;
        MuteMemberAttachment muteMemberAttachment = (MuteMemberAttachment) second;
        Continuation continuation = (Continuation) third;
        return new MuteMemberHandler(3, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
