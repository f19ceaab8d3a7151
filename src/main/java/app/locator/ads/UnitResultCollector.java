/*
 * Suspend lambda that waits for the first WireResponse from its flow and, ignoring its message,
 * reports success as a Success holding Unit with the response's endLogId and logId. The state
 * machine on label runs first() at 0 and continues at 1 after a suspension. Exceptions from
 * waiting go to TextBuilders.logError, whose return value is the result.
 */
package app.locator.ads;

import app.core3.Success;
import StringDecoder.StringDecoder;
import app.support.TextBuilders;
import rpc.WireResponse;

public final class UnitResultCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.Flow $this_first;
    /**
     * 0 before first() is called, 1 after it suspended; any other value throws
     * IllegalStateException.
     */
    public int label;

    public UnitResultCollector(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_first = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UnitResultCollector(this.$this_first, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UnitResultCollector) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception exception;
        // Any failure while reading the first item becomes an error result.
        failure: {
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    // A failed resume is rethrown inside the try, so it becomes an error result.
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    exception = e;
                    break failure;
                }
            } else {
                // Not guarded, so a failure passed on first entry propagates to the caller.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    kotlinx.coroutines.flow.Flow flow = this.$this_first;
                    this.label = 1;
                    // An empty flow makes first() throw NoSuchElementException, which becomes an
                    // error result.
                    obj = kotlinx.coroutines.flow.FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    exception = e;
                    break failure;
                }
            }
            try {
                // Only the log ids are used, but the cast still throws ClassCastException for an
                // element of another type.
                WireResponse response = (WireResponse) obj;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return new Success<>(unit, response.endLogId, response.logId);
            } catch (Exception e) {
                exception = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), exception, StringDecoder.decode("zesupd-lnsy"), exception);
    }
}
