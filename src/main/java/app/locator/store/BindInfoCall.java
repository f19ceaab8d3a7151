package app.locator.store;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.ahU;

import common.StringDecoder;
import app.core3.Success;
import app.relation.UserRelationInfo2;
import rpc.WireResponse;
import app.support.TextBuilders;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads the first response, casts its message to UserRelationInfo2 and converts it with
 * ChatViewModel.toBindInfo into the Success payload.
 */
public final class BindInfoCall extends mu implements Dz_2 {
    public final Flow $flow;
    public int label;

    public BindInfoCall(Flow flow, JNK.jf_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final JNK.jf_2<FA> create(Object value, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new BindInfoCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BindInfoCall) (Object) create((ahU) scope, (JNK.jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = JQ3.L.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0: first run, label 1: resumed after the flow's first element
        if (i == 0) {
            tg.h1(result);
        } else if (i != 1) {
            // Only labels 0 and 1 are valid; any other value means a resume this machine never
            // prepared.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                // Set before first() so that a resumed call skips the request and reads result.
                this.label = 1;
                result = FlowKt.first(flow, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                tg.h1(result);
            }
            WireResponse wireResponse = (WireResponse) result;
            return new Success(ChatViewModel.toBindInfo((UserRelationInfo2) wireResponse.message), wireResponse.endTime, wireResponse.headers);
        } catch (Exception e) {
            return TextBuilders.logError("errr=o", new StringBuilder(), e, StringDecoder.decode("zesupd-lnsy"), e);
        }
    }
}
