package app.chat.input;

import StringDecoder.StringDecoder;

import app.chat.message.ChatMessageHelper;

import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends message through the container's proxy and clears the input only when the send result is
 * true.
 */
public final class SendMessageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int state;
    public final InputPanel panel;
    public final IMMessage message;

    public SendMessageCoroutine(InputPanel panel, IMMessage message, Continuation<? super SendMessageCoroutine> completion) {
        super(2, (Continuation) completion);
        this.panel = panel;
        this.message = message;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SendMessageCoroutine(this.panel, this.message, (Continuation) completion);
    }

    @Nullable
    public final Object invoke(@NotNull CoroutineScope param, @Nullable Continuation<? super Unit> continuation) {
        return ((SendMessageCoroutine) (Object) create(param, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                ResultKt.throwOnFailure(value);
                ModuleProxy proxy = this.panel.container.proxy;
                IMMessage message = this.message;
                boolean bl = ChatMessageHelper.isSecondaryFlagEnabled();
                // State 1 is set before sendMessage so that, if it suspends, the resume lands in
                // case 1 with the result in value.
                this.state = 1;
                Object object2 = proxy.sendMessage(message, bl, this);
                if (object2 == object) {
                    return object;
                }
                // An immediate result is moved into value, so both paths reach the check below
                // through the same variable.
                value = object2;
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(value);
                break;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
        // A false result leaves the typed text in place.
        if (((Boolean) value).booleanValue()) {
            this.panel.clearInput();
        }
        return Unit.INSTANCE;
    }
}
