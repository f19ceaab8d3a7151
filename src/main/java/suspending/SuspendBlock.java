package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the hand-written coroutine bodies (a suspend lambda of the given arity): subclasses
 * implement invokeSuspend, create and invoke as SuspendLambda's do.
 */
public abstract class SuspendBlock extends SuspendLambda {

    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
