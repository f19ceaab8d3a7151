/*
 * Reports the held IM message through MessageSenderSourceReporter.reportMessageBeforePay, as a
 * coroutine body that runs in one step and never suspends.
 */
package app.chat.sayhi;

import com.netease.nim.base.common.util.MessageSenderSourceReporter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MessageReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies the message into every instance it builds, so each run reports the same
     * message.
     */
    public final IMMessage message;

    public MessageReporter(IMMessage iMMessage, Continuation<? super MessageReporter> $completion) {
        super(2, (Continuation) $completion);
        this.message = iMMessage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MessageReporter(this.message, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a fresh instance and runs it at once, with Unit as the start result.
        return ((MessageReporter) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No label is kept because the body has no suspension point; a failed start result is
        // rethrown before the report is made.
        ResultKt.throwOnFailure($result);
        MessageSenderSourceReporter.INSTANCE.reportMessageBeforePay(this.message);
        return Unit.INSTANCE;
    }
}
