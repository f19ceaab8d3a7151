/*
 * Turns each ChatUiState from an upstream flow into a Boolean that is true when its mode is
 * ShowLock, and emits that Boolean to the wrapped downstream collector. emit is a suspend function
 * whose state lives in an EmitContinuation. Its label records whether the downstream emit has
 * already been started.
 */
package app.chat;

import app.chat.sayhi.ChatPanelMode;
import app.chat.sayhi.ChatUiState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class LockStateCollector<T> implements FlowCollector {
    public final FlowCollector $this_unsafeFlow;

    public LockStateCollector(FlowCollector flowCollector) {
        this.$this_unsafeFlow = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        EmitContinuation lockStateCollector;
        resolve:
        {
            // Reuse the continuation when resuming after a suspension.
            if (EmitContinuation.class.isInstance(continuation)) {
                lockStateCollector = (EmitContinuation) (Object) continuation;
                int i = lockStateCollector.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    lockStateCollector.label = i - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            lockStateCollector = new EmitContinuation(continuation);
        }

        Object obj = lockStateCollector.result;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (lockStateCollector.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Any value that is not a ChatUiState fails here with a ClassCastException.
                Boolean result = ((ChatUiState) value).mode == ChatPanelMode.ShowLock;

                lockStateCollector.label = 1;
                if ($this_unsafeFlow.emit(result, lockStateCollector) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // On resume the value argument is null but unused; the only work left is to
                // rethrow a failure carried in the result.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return Unit.INSTANCE;
    }

    final class EmitContinuation extends ContinuationImpl {
        public Object result;
        public int label;

        EmitContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Marks the continuation as resuming before re-entering emit, which is how emit tells
            // a resume apart from a first call.
            this.label |= Integer.MIN_VALUE;

            return LockStateCollector.this.emit(null, this);
        }
    }
}
