package anchor.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import anchor.proto.AnchorStatusMap;

import app.core3.Success;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads the first response of the flow and wraps its message, end time and headers in Success.
 * Failures come back as an error result instead of being thrown.
 */
public final class AnchorStatusFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<WireResponse<AnchorStatusMap>> $flow;
    public int label;

    public AnchorStatusFetcher(Flow<WireResponse<AnchorStatusMap>> flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AnchorStatusFetcher(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AnchorStatusFetcher) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception error;
        // label 0: first run, label 1: resumed with the first element of the flow
        failed: {
            if (label != 0) {
                // Only label 1 is a valid resume point. Any other nonzero label is an impossible
                // state and throws.
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    // A failure delivered on resume becomes an error result rather than
                    // propagating.
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // This check sits outside the try, so a failure passed in on the first run
                // propagates instead of becoming an error result.
                ResultKt.throwOnFailure($result);
                try {
                    Flow<WireResponse<AnchorStatusMap>> flow = this.$flow;
                    // Set before first() so the next call after suspension takes the label 1
                    // branch.
                    this.label = 1;
                    $result = FlowKt.first(flow, this);
                    if ($result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                WireResponse response = (WireResponse) $result;
                AnchorStatusMap statusMap = (AnchorStatusMap) response.message;
                return new Success(statusMap, response.endTime, response.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = StringDecoder.decode("zesupd-lnsy");
        return TextBuilders.errorResult("errr=o", new StringBuilder(), error, tag, error);
    }
}
