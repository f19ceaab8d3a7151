package app.chat.sayhi;

import J4B.z2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import JQ3.L;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;

public final class MuteMemberHandler extends mu implements z2 {
    /**
     * Arity is supplied by the caller. invoke always creates a new instance with arity 3.
     */
    public MuteMemberHandler(int arity, jf_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // These casts throw on wrong argument types. The values are not stored, and the body does
        // no work with them.
        IMMessage message = (IMMessage) first;
        MuteMemberAttachment muteMemberAttachment = (MuteMemberAttachment) second;
        jf_2 continuation = (jf_2) third;
        return new MuteMemberHandler(3, continuation).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        L coroutineSingletons = L.COROUTINE_SUSPENDED;
        tg.h1(result);
        return FA.h1;
    }
}
