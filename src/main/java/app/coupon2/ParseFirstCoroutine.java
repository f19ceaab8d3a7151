/*
 * Reads only the first wire response a flow emits and wraps its coupon detail list, end time and
 * headers in a Success, routing exceptions to the error log. It runs as a two-state suspend lambda
 * whose label separates the initial call from the resumption after the flow delivers.
 */
package app.coupon2;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core3.Success;
import app.coupon.CouponDetailList;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ParseFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the first emission is read, since first stops collecting once it has one element.
     */
    public final Flow<WireResponse<CouponDetailList>> $flow;
    /**
     * 0 on entry, 1 once the body has suspended waiting for the flow; other values throw.
     */
    public int label;

    public ParseFirstCoroutine(Flow<WireResponse<CouponDetailList>> flow, Continuation continuation2) {
        super(2, continuation2);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ParseFirstCoroutine(this.$flow, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        // A new instance is created per call, so repeated invocations never share label state.
        return ((ParseFirstCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object first;
        CoroutineSingletons coroutinSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        // Failures of the fetch and of the conversion are handed to TextBuilders.logError, whose value is returned.
        failed: {
            if (i == 0) {
                // This check sits outside the try, so a failure passed in on first entry
                // propagates instead of being logged.
                ResultKt.throwOnFailure(obj);
                try {
                    Flow<WireResponse<CouponDetailList>> flow = this.$flow;
                    // Must precede the suspending call so a later resume enters the label 1
                    // branch.
                    this.label = 1;
                    first = FlowKt.first(flow, this);
                    if (first == coroutinSuspended) {
                        return coroutinSuspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else if (i == 1) {
                try {
                    // obj is the value first produced, or its failure, which this rethrows into
                    // the error path.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                first = obj;
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // The unchecked message is cast to CouponDetailList here, so a wrong payload type
                // is logged as an error.
                WireResponse success = (WireResponse) first;
                return new Success<>((CouponDetailList) success.message, success.endTime, success.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String readContext = StringDecoder.decode("zesupd-lnsy");
        StringBuilder sb = new StringBuilder();
        return TextBuilders.logError("errr=o", sb, error, readContext, error);
    }
}
