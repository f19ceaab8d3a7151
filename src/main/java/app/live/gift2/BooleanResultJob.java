/*
 * Two-argument suspend lambda that takes a Boolean and returns it boxed without ever suspending.
 * invoke builds a fresh copy through create, which unboxes the argument into value. It then runs
 * invokeSuspend on that copy with Unit as the resumed result.
 */
package app.live.gift2;

public final class BooleanResultJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured argument. Only create sets it, and invokeSuspend returns it.
     */
    public boolean value;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BooleanResultJob booleanResultJob = new BooleanResultJob(2, continuation);
        booleanResultJob.value = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) booleanResultJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // The first argument must be a non-null Boolean. It is unboxed here and boxed again for
        // create, which unboxes it once more.
        return ((BooleanResultJob) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before value is returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }

    // never meant to be called
    public BooleanResultJob() {
        super(0);
        throw null;
    }

    public BooleanResultJob(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
