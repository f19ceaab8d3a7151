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
 * Reads the first enter check reply and returns it as a Success, or returns the logged error
 * result.
 */
public final class EnterCheckCall extends JMr.mu implements Dz_2 {
    public int label;
    public final Flow $flow;

    public EnterCheckCall(Flow flow, JNK.jf_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final JNK.jf_2<FA> create(Object obj, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<FA>) (JNK.jf_2) new EnterCheckCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnterCheckCall) (Object) create((ahU) scope, (JNK.jf_2) continuation)).invokeSuspend(FA.h1);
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
                    // Set before first() so that resuming after suspension takes the label 1
                    // branch.
                    this.label = 1;
                    // An empty flow throws NoSuchElementException, which is caught as an error.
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
                // Only labels 0 and 1 are reachable.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                WireResponse t = (WireResponse) obj;
                // The time and headers from the reply travel with the LiveStatus message.
                return new Success<>(t.message, t.time, t.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), error, StringDecoder.decode("zesupd-lnsy"), error);
    }
}
