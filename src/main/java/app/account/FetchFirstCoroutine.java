/*
 * Waits for the first element of a flow and wraps it as a Success carrying the element's message
 * as an ExchangeBalance, its endTime and its headers. It runs as a Kotlin suspend lambda: invoke
 * builds a fresh copy bound to the caller's continuation, and invokeSuspend is a two-state machine
 * keyed by label that is entered again with the element when FlowKt.first suspends.
 */
package app.account;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core3.Success;
import app.exchange.ExchangeBalance;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FetchFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow $flow;
    /**
     * Holds 0 on first entry and 1 once FlowKt.first has been called; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;

    public FetchFirstCoroutine(Flow flow, Continuation continuation2) {
        super(2, continuation2);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FetchFirstCoroutine(this.$flow, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        // The scope argument is only cast, never read; each call runs a new instance starting at
        // label 0, so separate invocations share no state.
        return ((FetchFirstCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutin_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        // Failures of the fetch and of the conversion are handed to TextBuilders.logError, whose value is returned.
        failed: {
            if (i == 0) {
                // This check sits outside the try, so a failure passed in on first entry
                // propagates to the caller instead of reaching logError.
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.$flow;
                    // Set before the call so that, if first suspends, the resumed invokeSuspend
                    // takes the label 1 branch.
                    this.label = 1;
                    // FlowKt.first throws NoSuchElementException when the flow completes empty,
                    // which the catch below routes to logError.
                    obj = FlowKt.first(flow, this);
                    if (obj == coroutin_suspended) {
                        return coroutin_suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else if (i == 1) {
                try {
                    // On resumption, a failure from the flow is rethrown here and logged; on
                    // success obj already holds the first element.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // An element that is not a WireResponse, or data of another type, throws
                // ClassCastException, which is logged rather than thrown.
                WireResponse success = (WireResponse) obj;
                return new Success<>((ExchangeBalance) success.message, success.endTime, success.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String readContext = StringDecoder.decode("zesupd-lnsy");
        StringBuilder another = new StringBuilder();
        return TextBuilders.logError("errr=o", another, error, readContext, error);
    }
}
