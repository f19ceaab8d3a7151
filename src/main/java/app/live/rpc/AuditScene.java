package app.live.rpc;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import app.core3.Success;

import app.support.TextBuilders;

import rpc.WireResponse;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Takes the first lobby room page reply and returns it as a Success; any exception becomes the
 * logged error result.
 */
public final class AuditScene extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow $flow;

    public AuditScene(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AuditScene(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AuditScene) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        failed: {
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.$flow;
                    // Must be set before first(), or a resumed call would restart at label 0.
                    this.label = 1;
                    // Later emissions are never read; an empty flow throws and is caught below.
                    obj = FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else if (i == 1) {
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // Only labels 0 and 1 exist in this state machine.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                WireResponse t = (WireResponse) obj;
                return new Success<>(t.message, t.time, t.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // Failures from the call, the resume or the cast all end here instead of propagating.
        return TextBuilders.logError("errr=o", new StringBuilder(), error, StringDecoder.decode("zesupd-lnsy"), error);
    }
}
