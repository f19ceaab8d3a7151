/*
 * Awaits the first WireResponse of its flow and reads the IntimacyProgress detail from the
 * IntimacyInfo message. It returns a Success whose value is that detail converted by
 * ChatViewModel.toPurchaseRecord, with the response's endTime and headers attached.
 * RelationRemoteDataSource.fetchPurchase, and fetchById through it, supply the flow from
 * dispatchDeviceTicket. Exceptions raised inside the try are turned into the value of
 * TextBuilders.logError.
 */
package app.locator.store;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;
import app.core3.Success;
import app.gift4.PurchaseRecord;
import app.relation.IntimacyInfo;
import app.relation.IntimacyProgress;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OptionalRelationCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow $flow;
    public int label;

    public OptionalRelationCall(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new OptionalRelationCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OptionalRelationCall) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PurchaseRecord purchaseRecord;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0: first run, label 1: resumed after the flow's first element
        if (i == 0) {
            ResultKt.throwOnFailure(result);
        } else if (i != 1) {
            // Only labels 0 and 1 are ever set; any other value is reported here, before the try,
            // so it does not go through logError.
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
                // On resume the argument holds the flow's first element, or a failure that this
                // call rethrows into the catch below.
                ResultKt.throwOnFailure(result);
            }
            WireResponse wireResponse = (WireResponse) result;
            IntimacyProgress detail = ((IntimacyInfo) wireResponse.message).getDetail();
            // A missing detail is not an error: the call still succeeds with a null value, so
            // callers must check the Success value for null rather than expect a failure.
            if (detail != null) {
                purchaseRecord = ChatViewModel.toPurchaseRecord(detail);
            } else {
                purchaseRecord = null;
            }
            return new Success(purchaseRecord, wireResponse.endTime, wireResponse.headers);
        } catch (Exception e) {
            return TextBuilders.logError("errr=o", new StringBuilder(), e, StringDecoder.decode("zesupd-lnsy"), e);
        }
    }
}
