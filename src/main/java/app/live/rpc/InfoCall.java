package app.live.rpc;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import KoV.ahU;

import StringDecoder.StringDecoder;

import app.core3.Success;

import app.support.TextBuilders;

import app.wire.WireResponse;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads only the first reply of the info flow and wraps it in a Success, or returns the logged
 * error result.
 */
public final class InfoCall extends JMr.mu implements Dz_2 {
    public int label;
    public final Flow $flow;

    public InfoCall(Flow flow, JNK.jf_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final JNK.jf_2<FA> create(Object obj, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<FA>) (JNK.jf_2) new InfoCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InfoCall) (Object) create((ahU) scope, (JNK.jf_2) continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JQ3.L coroutine_suspended = JQ3.L.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        failed: {
            if (i == 0) {
                tg.h1(obj);
                try {
                    Flow flow = this.$flow;
                    // Set before first() so that a suspended call resumes in the label 1 branch.
                    this.label = 1;
                    // An empty flow makes first() throw NoSuchElementException, which also goes to
                    // the error path.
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
                    tg.h1(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // Only labels 0 and 1 are valid states.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                WireResponse t = (WireResponse) obj;
                // The reply's time and headers are kept alongside the message.
                return new Success<>(t.message, t.time, t.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), error, StringDecoder.decode("zesupd-lnsy"), error);
    }
}
