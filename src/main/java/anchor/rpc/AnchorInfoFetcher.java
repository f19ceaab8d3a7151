package anchor.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import anchor.proto.ChannelSpecieInfo;
import anchor.proto.ConnectingPageSettings;

import app.core3.Success;
import app.messaging2.MessageSummary;
import app.messaging2.ViewFlags;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads the first response and converts it into a MessageSummary wrapped in Success with the
 * response end time and headers. Failures return an error result.
 */
public final class AnchorInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<WireResponse<ChannelSpecieInfo>> $flow;
    public int label;

    public AnchorInfoFetcher(Flow<WireResponse<ChannelSpecieInfo>> flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AnchorInfoFetcher(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AnchorInfoFetcher) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception error;
        // label 0: first run, label 1: resumed with the first element of the flow
        failed: {
            if (label != 0) {
                // Resuming with any label other than 1 is an impossible state and throws.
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
                // Outside the try, so a failure passed in on the first run propagates instead of
                // becoming an error result.
                ResultKt.throwOnFailure($result);
                try {
                    Flow<WireResponse<ChannelSpecieInfo>> flow = this.$flow;
                    // Must be set before first(), so the resume after suspension skips the request
                    // and goes straight to unpacking.
                    this.label = 1;
                    // first() throws when the flow completes without emitting. That exception is
                    // caught and returned as an error result.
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
                ChannelSpecieInfo info = (ChannelSpecieInfo) response.message;
                ConnectingPageSettings styleCtrl;
                // A missing style control gives a summary with null view flags instead of failing.
                // A null message still throws here and ends as an error result.
                MessageSummary summary = new MessageSummary(info.getChannel_id(), info.getCall_scene(), info.getSpecie_price(),
                        (styleCtrl = info.getStyle_ctrl()) != null ? new ViewFlags(styleCtrl.getConnecting_page_bottom_text(), styleCtrl.getShow_connected_first_min_tip(), styleCtrl.getShow_free_card(), styleCtrl.getPremium_style_protrude()) : null);
                return new Success(summary, response.endTime, response.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = StringDecoder.decode("zesupd-lnsy");
        return TextBuilders.errorResult("errr=o", new StringBuilder(), error, tag, error);
    }
}
