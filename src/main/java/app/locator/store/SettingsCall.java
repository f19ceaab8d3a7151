/*
 * Waits for the first WireResponse of its flow and returns its message unchanged as the value of a
 * Success, together with the response's endTime and headers.
 * RelationRemoteDataSource.getCloseFriends uses it with the flow from streamUserSignals, and no
 * cast to CloseFriendList is made here. Errors while waiting are returned through
 * TextBuilders.logError instead of being thrown.
 */
package app.locator.store;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;
import app.core3.Success;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SettingsCall extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by every copy made in create; each run starts its own collection of it through first.
     */
    public final Flow $flow;
    public int label;

    public SettingsCall(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new SettingsCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SettingsCall) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0: first run, label 1: resumed after the flow's first element
        if (i == 0) {
            // On the first run the argument is the Unit from invoke; a failure value is rethrown
            // before the try, so it does not reach logError.
            ResultKt.throwOnFailure(result);
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                this.label = 1;
                result = FlowKt.first(flow, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            WireResponse wireResponse = (WireResponse) result;
            return new Success(wireResponse.message, wireResponse.endTime, wireResponse.headers);
        } catch (Exception e) {
            return TextBuilders.logError("errr=o", new StringBuilder(), e, StringDecoder.decode("zesupd-lnsy"), e);
        }
    }
}
