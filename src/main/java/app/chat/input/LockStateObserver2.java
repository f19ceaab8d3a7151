package app.chat.input;

import StringDecoder.StringDecoder;

import app.chat.sayhi.ChatUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that maps uiState to a lock flag, debounces it by 500 ms and passes it to
 * LockVisibilityCollector.
 */
public final class LockStateObserver2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int state;
    public final InputPanel panel;

    public LockStateObserver2(InputPanel panel, Continuation<? super LockStateObserver2> completion) {
        super(2, (Continuation) completion);
        this.panel = panel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LockStateObserver2(this.panel, (Continuation) completion);
    }

    @Nullable
    public final Object invoke(@NotNull CoroutineScope param, @Nullable Continuation<? super Unit> continuation) {
        return ((LockStateObserver2) (Object) create(param, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 starts collection. State 1 is the resume after collect suspended. Any other
        // value is invalid and throws.
        switch (this.state) {
            case 0: {
                ResultKt.throwOnFailure(value);
                StateFlow<ChatUiState> uiState = this.panel.uiState;
                final InputPanel panel = this.panel;
                LockStateMapFlow flow = new LockStateMapFlow(uiState);
                // Debounce drops flag values replaced within 500 ms, so only a value held that
                // long reaches the views.
                Flow<Boolean> debounced = FlowKt.debounce(flow, 500L);
                FlowCollector<Boolean> flowCollector = new LockVisibilityCollector<>(panel);
                // Set before collect so that, if collect suspends, the resumed call goes to case
                // 1.
                this.state = 1;
                if (debounced.collect(flowCollector, this) == object) {
                    return object;
                }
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
        return Unit.INSTANCE;
    }
}
