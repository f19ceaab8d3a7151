package anchor.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import anchor.proto.ScoreContent;

import app.core3.Success;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Returns the first ScoreContent from the flow unchanged, wrapped in Success with end time and
 * headers. Any caught exception becomes an error result.
 */
public final class AnchorDetailFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<WireResponse<ScoreContent>> $flow;
    public int label;

    public AnchorDetailFetcher(Flow<WireResponse<ScoreContent>> flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AnchorDetailFetcher(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AnchorDetailFetcher) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception error;
        // label 0: first run, label 1: resumed with the first element of the flow
        failed: {
            if (label != 0) {
                // Label 1 is the only resume state. Anything else throws rather than guessing.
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
                // Not guarded by the try, so a failure passed in on the first run is thrown, not
                // returned.
                ResultKt.throwOnFailure($result);
                try {
                    Flow<WireResponse<ScoreContent>> flow = this.$flow;
                    // Set before suspending so the resumed call reads $result as the flow element.
                    this.label = 1;
                    // An empty flow makes first() throw, which is returned as an error result.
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
                ScoreContent content = (ScoreContent) response.message;
                return new Success(content, response.endTime, response.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = StringDecoder.decode("zesupd-lnsy");
        return TextBuilders.errorResult("errr=o", new StringBuilder(), error, tag, error);
    }
}
