/*
 * Suspend lambda that reads only the first element of the flow it was built with, treats it as a
 * WireResponse whose message is LiveRoomRewards, converts that message with
 * ChatViewModel.toStateBundle, and wraps the bundle with the response's endLogId and logId in a
 * Success. invokeSuspend runs as a resumable state machine keyed on label. Exceptions thrown while
 * waiting for or converting the element go to TextBuilders.logError, and its return value is
 * returned in place of a Success.
 */
package app.live.rpc;

import app.live2.LiveRoomRewards;
import app.core3.Success;
import app.model5.StateBundle;
import StringDecoder.StringDecoder;
import app.support.TextBuilders;
import rpc.WireResponse;

public final class FirstItemMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.Flow $this_state;
    /**
     * Resume point: 0 on first entry, 1 after first() has suspended; any other value is rejected.
     */
    public int label;

    public FirstItemMapper(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_state = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A fresh instance per call starts with label at 0 while sharing the same flow.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FirstItemMapper(this.$this_state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FirstItemMapper) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception exception;
        // Any failure while reading or mapping the first item becomes an error result.
        failure: {
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    exception = e;
                    break failure;
                }
            } else {
                // This check sits outside the try, so a failure passed in at the start propagates
                // instead of becoming an error result.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    kotlinx.coroutines.flow.Flow flow = this.$this_state;
                    // Set before calling first() so a later resume takes the label-1 branch, where
                    // obj holds the element.
                    this.label = 1;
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
                // A wrong element or message type throws ClassCastException, which the catch below
                // handles like a failed conversion.
                WireResponse response = (WireResponse) obj;
                LiveRoomRewards liveRoomRewards = (LiveRoomRewards) response.message;
                StateBundle bundle = ChatViewModel.toStateBundle(liveRoomRewards);
                return new Success<>(bundle, response.endLogId, response.logId);
            } catch (Exception e) {
                exception = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), exception, StringDecoder.decode("zesupd-lnsy"), exception);
    }
}
