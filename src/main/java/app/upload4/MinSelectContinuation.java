/*
 * Suspend lambda that takes three long times and a fallback index and returns, as an Integer, the
 * position (0, 1 or 2) of the smallest time, logging the chosen index. invoke unboxes its four
 * Number arguments into a fresh instance's fields and calls invokeSuspend directly. Nothing
 * suspends, so the result comes back at once.
 */
package app.upload4;

import StringDecoder.StringDecoder;

import app.core4.Logger;

public final class MinSelectContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Filled in by invoke before invokeSuspend reads them.
     */
    public int minIndex;
    public long time0;
    public long time1;
    public long time2;

    public MinSelectContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    // Picks the index of the smallest time; keeps minIndex when all times are unset.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long first = this.time0;
        long second = this.time1;
        long third = this.time2;
        int index = this.minIndex;
        long min = Math.min(first, Math.min(second, third));
        // Long.MAX_VALUE counts as unset: when all three times are MAX_VALUE the minimum equals it
        // and the passed index is returned. Ties go to the earliest position. For example, times
        // 5, 3 and 3 give a minimum of 3, which matches time1 first, so the result is 1.
        if (min != Long.MAX_VALUE) {
            index = min == first ? 0 : min == second ? 1 : min == third ? 2 : index;
        }
        Logger.ErrorLogger.d(StringDecoder.decode("CVliaMstedhiweLot"), StringDecoder.decode("tbrdTg xatnIeea") + index);
        return new Integer(index);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        long longValue3 = ((Number) obj3).longValue();
        int intValue = ((Number) obj4).intValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj5;
        // Each call uses a new instance, so separate invocations never share these fields.
        MinSelectContinuation minSelectContinuation = new MinSelectContinuation(5, completion);
        minSelectContinuation.time0 = longValue;
        minSelectContinuation.time1 = longValue2;
        minSelectContinuation.time2 = longValue3;
        minSelectContinuation.minIndex = intValue;
        return minSelectContinuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
