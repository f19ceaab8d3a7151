/*
 * Fetches one platform response as a Success holding a LiveRoomInfo2, or as an error result. The
 * RPC flow is built by the caller and stored once. invoke copies this object for the given
 * continuation and calls invokeSuspend. That method uses label to tell a first start from a resume
 * after FlowKt.first suspended. Exceptions thrown while waiting for, casting or unwrapping the
 * response end in TextBuilders.errorResult.
 */
package app.network9;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import suspending.SuspendBlock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringDecoder.StringDecoder;

import app.live.model.LiveRoomInfo2;

import app.core3.Success;

import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rpc.WireResponse;

/**
 * Takes the first response of the call and wraps its message as a result.
 */
public final class FetchPlatformCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * Every copy that create makes shares this flow, and each copy calls first on it.
     */
    public final Flow $call;
    /**
     * Resume point: 0 before first is called and 1 after. invokeSuspend throws
     * IllegalStateException for any other value.
     */
    public int label;

    public FetchPlatformCoroutine(Flow flow, Continuation continuation2) {
        super(2, continuation2);
        this.$call = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FetchPlatformCoroutine(this.$call, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Uses a new instance, so this instance's label stays 0. create ignores the obj argument.
        return ((FetchPlatformCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception exc;
        failed: {
            // A nonzero label means this call is a resume. Here obj is either the value from first
            // or a wrapped failure.
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    // Inside the try, a failure from first is rethrown and reported as the error
                    // result.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    exc = e;
                    break failed;
                }
            } else {
                // On first entry this check sits outside the try, so a failed obj escapes the
                // method instead of becoming an error result.
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.$call;
                    // Set before calling first so that, if first suspends, the resume enters the
                    // label-1 branch.
                    this.label = 1;
                    // If the flow finishes without emitting, first throws NoSuchElementException,
                    // which is caught below.
                    obj = FlowKt.first(flow, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    exc = e;
                    break failed;
                }
            }
            try {
                WireResponse wireResponse = (WireResponse) obj;
                // If the message is not a LiveRoomInfo2, the cast fails and the failure goes down
                // the error path.
                LiveRoomInfo2 message = (LiveRoomInfo2) wireResponse.message;
                // The result keeps the response's endTime and headers next to the message.
                return new Success<>(message, wireResponse.endTime, wireResponse.headers);
            } catch (Exception e) {
                exc = e;
            }
        }
        String tag = StringDecoder.decode("zesupd-lnsy");
        // The caught exception, the decoded tag and the literal prefix all go to errorResult, and
        // its return value is the result.
        return TextBuilders.errorResult("errr=o", new StringBuilder(), exc, tag, exc);
    }
}
