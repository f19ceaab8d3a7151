/*
 * Suspend lambda that publishes one IM message to the shared flow NotificationDispatcher.events,
 * so each collector of that flow receives it. create rebinds the captured message to a new
 * continuation, and invoke runs it. invokeSuspend emits, suspending if the flow cannot accept the
 * value at once.
 */
package app.pelratro;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EmitMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The message captured at construction and carried over by create; it is the value that gets
     * emitted.
     */
    public final IMMessage message;

    public EmitMessageContinuation(IMMessage message, kotlin.coroutines.Continuation<? super EmitMessageContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EmitMessageContinuation(message, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((EmitMessageContinuation) (Object) create((CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            MutableSharedFlow<IMMessage> events = NotificationDispatcher.events;
            // Set before emit so that a resume after suspension lands in the label-1 branch and
            // does not emit the message twice.
            this.label = 1;
            if (events.emit(message, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
