/*
 * Suspendable block that emits one value into the owner's shared-flow buffer. create copies owner
 * and value into a fresh instance bound to a new completion, and invoke runs that copy from its
 * start. invokeSuspend is a two-state machine that can pause while the buffer's emit suspends.
 */
package app.events6;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 发射事件的流对象
     */
    public final BufferedSharedFlow<Object> owner;

    /**
     * 发射出去的值
     */
    public final Object value;

    public int state;

    public EmitContinuation(BufferedSharedFlow<Object> owner, Object value, Continuation<? super EmitContinuation> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Continuation<Unit> create(Object o, Continuation<?> completion) {
        EmitContinuation created = new EmitContinuation(owner, value, (Continuation) completion);
        return (Continuation) created;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((EmitContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (state) {
            case 0:
                ResultKt.throwOnFailure(result);

                MutableSharedFlow<Object> buffer = owner.buffer;
                // state is advanced before emit so that, if emit suspends, the later resume enters
                // case 1 instead of emitting the value a second time.
                this.state = 1;
                if (buffer.emit(value, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached on resume after emit suspended; throwOnFailure rethrows any failure emit
                // ended with, otherwise the block finishes with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only states 0 and 1 are ever set, so any other value means an invalid resume.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return (Object) (Unit.INSTANCE);
    }

}
