/*
 * Runs a suspend block while holding a mutex that is read from a Lazy on the block's first step.
 * invokeSuspend is a resumable state machine: label picks where to continue, and the fields carry
 * locals across each suspension. The mutex is locked, the block runs with the receiving
 * CoroutineScope, and the mutex is unlocked whether the block returns or throws.
 */
package app.flow;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

import StringDecoder.StringDecoder;

// Suspend lambda that runs the given block while holding the lazily obtained mutex.
public final class LockedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiving scope until the lock is taken, then the held mutex, which the label 2
     * branch unlocks.
     */
    private Object L$0;
    /**
     * heldMutex and savedBlock keep the locals alive while lock is suspended and are nulled once
     * it is held.
     */
    public Mutex heldMutex;
    public Function2 savedBlock;
    public int label;
    public final Lazy<Mutex> mutex;
    public final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;

    public LockedBlock(Lazy<? extends Mutex> mutex, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super LockedBlock> continuation) {
        super(2, (Continuation) continuation);
        this.mutex = (Lazy<Mutex>) mutex;
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per run gives each call its own label and saved fields; the first
        // argument, the scope, becomes L$0.
        LockedBlock lockedBlock = new LockedBlock(this.mutex, this.block, (Continuation) continuation);
        lockedBlock.L$0 = obj;
        return (Continuation<Unit>) ((Continuation) lockedBlock);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LockedBlock) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Mutex mutexOwner;
        // label 1: resumed after the mutex was acquired; label 2: resumed after the block finished
        finished: {
            Function2 function2;
            CoroutineScope coroutineScope;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    mutexOwner = (Mutex) this.L$0;
                    try {
                        // A failure from the suspended block arrives as the result; the mutex is
                        // unlocked before it is rethrown, so it is not left held.
                        ResultKt.throwOnFailure(obj);
                        break finished;
                    } catch (Throwable th) {
                        mutexOwner.unlock(null);
                        throw th;
                    }
                }
                function2 = this.savedBlock;
                mutexOwner = this.heldMutex;
                coroutineScope = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                coroutineScope = (CoroutineScope) this.L$0;
                // getValue resolves the Lazy here, so the mutex is obtained only when the block
                // first runs.
                mutexOwner = this.mutex.getValue();
                this.L$0 = coroutineScope;
                this.heldMutex = mutexOwner;
                function2 = this.block;
                this.savedBlock = function2;
                // label and the saved fields are set before lock, since lock may suspend and later
                // resume this object at label 1.
                this.label = 1;
                if (mutexOwner.lock(null, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            try {
                // From here on the mutex is held; L$0 switches to it and the other fields are
                // nulled to drop their references.
                this.L$0 = mutexOwner;
                this.heldMutex = null;
                this.savedBlock = null;
                this.label = 2;
                if (function2.invoke(coroutineScope, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Throwable th) {
                // A synchronous throw from the block also releases the lock.
                mutexOwner.unlock(null);
                throw th;
            }
        }
        // Reached when the block returned without suspending or resumed without failure; the null
        // owner matches the null passed to lock.
        mutexOwner.unlock(null);
        return Unit.INSTANCE;
    }
}
