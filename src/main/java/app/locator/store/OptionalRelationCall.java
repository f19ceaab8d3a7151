package app.locator.store;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.ahU;

import common.StringDecoder;
import app.core3.Success;
import app.gift4.PurchaseRecord;
import app.relation.IntimacyInfo;
import app.relation.IntimacyProgress;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Returns the detail of the first response, converted by ChatViewModel.toPurchaseRecord, as the
 * Success payload.
 */
public final class OptionalRelationCall extends mu implements Dz_2 {
    public final Flow $flow;
    public int label;

    public OptionalRelationCall(Flow flow, JNK.jf_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final JNK.jf_2<FA> create(Object value, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new OptionalRelationCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OptionalRelationCall) (Object) create((ahU) scope, (JNK.jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PurchaseRecord purchaseRecord;
        Object suspended = JQ3.L.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0: first run, label 1: resumed after the flow's first element
        if (i == 0) {
            tg.h1(result);
        } else if (i != 1) {
            // Only labels 0 and 1 occur; anything else is a resume this machine never set up.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                // label changes before first() so that, after suspension, the else branch handles
                // the delivered result.
                this.label = 1;
                result = FlowKt.first(flow, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                tg.h1(result);
            }
            WireResponse wireResponse = (WireResponse) result;
            IntimacyProgress detail = ((IntimacyInfo) wireResponse.message).getDetail();
            // A response without detail still succeeds, with a null payload. Callers must handle
            // null rather than expect an error.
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
