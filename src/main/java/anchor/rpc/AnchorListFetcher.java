package anchor.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import anchor.proto.CalraVioDataList;

import app.core3.Success;
import rpc.WireResponse;
import app.support.TextBuilders;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Returns the list inside the first CalraVioDataList response, wrapped in Success with end
 * time and headers. Caught exceptions become an error result.
 */
public final class AnchorListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<WireResponse<CalraVioDataList>> $flow;
    public int label;

    public AnchorListFetcher(Flow<WireResponse<CalraVioDataList>> flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AnchorListFetcher(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AnchorListFetcher) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception error;
        // label 0: first run, label 1: resumed with the first element of the flow
        failed: {
            if (label != 0) {
                // Label 1 is the only resume state. Anything else throws.
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // Outside the try, so a failure passed in on the first run is thrown instead of
                // becoming an error result.
                ResultKt.throwOnFailure($result);
                try {
                    Flow<WireResponse<CalraVioDataList>> flow = this.$flow;
                    // Set before first() so the resumed call unpacks the element instead of
                    // repeating the request.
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
                // No filtering or mapping is applied to the list here. A null message throws and
                // ends as an error result.
                List list = ((CalraVioDataList) response.message).getList();
                return new Success(list, response.endTime, response.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = StringDecoder.decode("zesupd-lnsy");
        return TextBuilders.errorResult("errr=o", new StringBuilder(), error, tag, error);
    }
}
