/*
 * Suspendable task that asks the store's group resolver isTestGroup and returns the answer. The
 * call-state coroutine reads that answer as its Boolean style flag. Each invoke creates a fresh
 * instance with arity 2, so every run starts in state 0 and, after any suspension, finishes in
 * state 1.
 */
package app.call.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.proto.AbTestGroup;
import app.call.message.AbTestGroupResolver;
import app.call.message.LazyStore;

import java.util.concurrent.ConcurrentHashMap;

public final class PrefetchWarmup extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the resolver call, 1 after it; any other value throws.
     */
    public int label;
    
    @java.lang.Override()
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PrefetchWarmup(2, continuation);
    }
    
    @java.lang.Override()
    public final Object invoke(Object scope, Object continuation) {
        return ((PrefetchWarmup) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @java.lang.Override()
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ConcurrentHashMap<String, AbTestGroup> groups = LazyStore.INSTANCE.getInstanceMap();
            // Set before the call so that a resumed run returns the resolver's answer instead of
            // asking again.
            this.label = 1;
            result = LazyStore.INSTANCE.getGroupResolver().isTestGroup(this);
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
    
    public PrefetchWarmup() {
        super(0);
        throw null;
    }
    
    /**
     * Arity 2 matches the scope and continuation arguments that invoke takes.
     */
    public PrefetchWarmup(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
