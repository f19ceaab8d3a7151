package app.chat.input;

import StringDecoder.StringDecoder;

import app.chat.sayhi.ChatPanelMode;
import app.chat.sayhi.ChatUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.Nullable;

/**
 * Emits true downstream when the state's mode is ShowLock, and false otherwise.
 */
public final class LockMapCollector<T> implements FlowCollector<ChatUiState> {
    public final FlowCollector<? super Boolean> downstream;

    public LockMapCollector(FlowCollector<? super Boolean> flowCollector) {
        this.downstream = flowCollector;
    }

    @Nullable
    public Object emit(ChatUiState value, Continuation<? super Unit> continuation) {
        // Holds the suspension state of this emit call between resumptions
        final class EmitContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The high bit marks a resumption. emit clears it before reading label, and
                // passing null is fine because case 1 never reads value.
                this.label |= Integer.MIN_VALUE;
                return LockMapCollector.this.emit(null, this);
            }
        }
        EmitContinuation continuation2;
        block3: {
            // Reuses the given continuation only when it is this emit's own and carries the resume
            // bit. Otherwise a new one is created.
            if (continuation != null && continuation.getClass() == EmitContinuation.class) {
                continuation2 = (EmitContinuation) continuation;
                if ((continuation2.label & Integer.MIN_VALUE) != 0) {
                    continuation2.label -= Integer.MIN_VALUE;
                    break block3;
                }
            }
            continuation2 = new EmitContinuation(continuation);
        }
        Object object = continuation2.result;
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation2.label) {
            case 0: {
                ResultKt.throwOnFailure(object);
                Boolean locked = value.mode == ChatPanelMode.ShowLock;
                // Label 1 is stored before the downstream call so that a resume goes straight to
                // completion.
                continuation2.label = 1;
                if (this.downstream.emit(locked, continuation2) == result) {
                    return result;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(object);
                break;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
        return Unit.INSTANCE;
    }
}
