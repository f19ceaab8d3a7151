/*
 * Suspend lambda that awaits the first WireResponse from its flow, takes the info of its
 * MelraRaResponse message, converts it with MelraRaMapper.toMelraRaInfo and returns it in a
 * Success with the response's endLogId and logId. label drives the state machine: 0 calls first(),
 * 1 resumes with its outcome. Exceptions from waiting, casting or mapping go to
 * TextBuilders.logError, whose return value is returned instead.
 */
package app.renmenix;

import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;

import app.model3.MelraRaInfo2;
import app.model3.MelraRaResponse;

import app.core3.Success;

import StringDecoder.StringDecoder;

import app.support.TextBuilders;

import rpc.WireResponse;

public final class MelraRaFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.Flow $this_first;
    /**
     * 0 on first entry, 1 after first() suspended; other values throw IllegalStateException.
     */
    public int label;

    public MelraRaFetchContinuation(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_first = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MelraRaFetchContinuation(this.$this_first, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MelraRaFetchContinuation) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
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
                    // A failed resume is rethrown inside the try, so it ends as an error result.
                    kotlin.ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    exception = e;
                    break failure;
                }
            } else {
                // Unguarded: a failure passed on first entry propagates rather than becoming an
                // error result.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    kotlinx.coroutines.flow.Flow flow = this.$this_first;
                    // Set before first() so the resume after suspension enters the label-1 branch.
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
                WireResponse response = (WireResponse) obj;
                MelraRaInfo2 info = ((MelraRaResponse) response.message).getInfo();
                // A response without info still succeeds, with a null value; info whose status is
                // null makes the mapper throw NullPointerException, which the catch below turns
                // into an error result.
                MelraRaInfo melraRaInfo = info != null ? MelraRaMapper.toMelraRaInfo(info) : null;
                return new Success<>(melraRaInfo, response.endLogId, response.logId);
            } catch (Exception e) {
                exception = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), exception, StringDecoder.decode("zesupd-lnsy"), exception);
    }
}
