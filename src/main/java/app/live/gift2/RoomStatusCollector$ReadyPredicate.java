/*
 * Suspend predicate for Flow.first that returns the Boolean it was created with, so first stops at
 * the first true element. create copies each emitted Boolean into a new instance, and
 * invokeSuspend returns it without suspending.
 */
package app.live.gift2;

public final class RoomStatusCollector$ReadyPredicate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the emitted element; each element gets a fresh instance.
     */
    public boolean value;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        RoomStatusCollector$ReadyPredicate predicate = new RoomStatusCollector$ReadyPredicate(2, continuation);
        predicate.value = (Boolean) o;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) predicate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean booleanValue = (Boolean) o;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o1;
        return ((RoomStatusCollector$ReadyPredicate) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // Example: emissions false, false, true make first return on the third value.
        return value;
    }

    public RoomStatusCollector$ReadyPredicate(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
