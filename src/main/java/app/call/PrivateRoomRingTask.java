package app.call;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.aOy;
import KoV.ahU;
import KoV.aoG;
import KoV.lO;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

/**
 * Hands a PrivateRoomRingHandler for callInfo and ringing to lO.jh with aOy.fE and completes when
 * that returns.
 */
public final class PrivateRoomRingTask extends mu implements Dz_2 {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    public final boolean ringing;

    public PrivateRoomRingTask(PrivateRoomCallInfo callInfo, boolean z, JNK.jf_2<? super PrivateRoomRingTask> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.callInfo = callInfo;
        this.ringing = z;
    }

    @Override
    public final JNK.jf_2<FA> create(Object object, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new PrivateRoomRingTask(this.callInfo, this.ringing, (JNK.jf_2) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        JNK.jf_2 continuation = (JNK.jf_2) object2;
        ahU coroutineScope = (ahU) object;
        return ((PrivateRoomRingTask) (Object) create(coroutineScope, continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                tg.h1(result);
                Kq5.eu dispatcher = aOy.fE;
                PrivateRoomCallInfo privateRoomCallInfo = this.callInfo;
                PrivateRoomRingHandler block = new PrivateRoomRingHandler(privateRoomCallInfo, this.ringing, null);
                this.label = 1;
                // label is set first so a resumed run goes to case 1 and the handler is not
                // started twice.
                if (lO.jh(dispatcher, block, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                tg.h1(result);
                return FA.h1;
            default:
                throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
