package app.pelratro;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import KoV.aoG;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Coroutine body that emits one IM message into NotificationDispatcher.events.
 */
public final class EmitMessageContinuation extends SuspendLambda implements Function2 {
    public int label;
    public final IMMessage message;

    public EmitMessageContinuation(IMMessage message, JNK.jf_2<? super EmitMessageContinuation> completion) {
        super(2, (JNK.jf_2) completion);
        this.message = message;
    }

    @Override
    public final JNK.jf_2<Unit> create(Object o, JNK.jf_2<?> completion) {
        return (JNK.jf_2<Unit>) (JNK.jf_2) new EmitMessageContinuation(message, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((EmitMessageContinuation) (Object) create((CoroutineScope) o, (JNK.jf_2) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 means a suspended emit has completed, so the body only finishes.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            MutableSharedFlow<IMMessage> events = NotificationDispatcher.events;
            // Set before emitting, because emit may suspend depending on the flow's buffer, and a
            // resume must not emit twice.
            this.label = 1;
            if (events.emit(message, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
