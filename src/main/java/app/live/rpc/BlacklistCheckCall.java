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
 * Awaits the first blacklist check reply and returns a Success carrying only its time and headers,
 * or the logged error result.
 */
public final class BlacklistCheckCall extends JMr.mu implements Dz_2 {
    public int label;
    public final Flow $flow;

    public BlacklistCheckCall(Flow flow, JNK.jf_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final JNK.jf_2<FA> create(Object obj, JNK.jf_2<?> continuation) {
        // Each run gets a fresh instance over the same flow, starting at label 0.
        return (JNK.jf_2<FA>) (JNK.jf_2) new BlacklistCheckCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BlacklistCheckCall) (Object) create((ahU) scope, (JNK.jf_2) continuation)).invokeSuspend(FA.h1);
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
                    // Set before first() so that resuming after suspension enters the label 1
                    // branch.
                    this.label = 1;
                    // An empty flow makes first() throw, which is handled like a failed call.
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
                // Only labels 0 and 1 exist.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                WireResponse t = (WireResponse) obj;
                // Only success matters here; the payload is replaced by Unit
                return new Success<>(FA.h1, t.time, t.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return TextBuilders.logError("errr=o", new StringBuilder(), error, StringDecoder.decode("zesupd-lnsy"), error);
    }
}
