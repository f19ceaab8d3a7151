package app.call;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.aOy;
import KoV.ahU;
import KoV.aoG;
import KoV.lO;

import app.proto2.PrivateRoomAction;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

/**
 * Hands a PrivateRoomCallLogger for callInfo and action to lO.jh together with aOy.fE, then
 * completes; the value that comes back is never used.
 */
public final class PrivateRoomCallTask extends mu implements Dz_2 {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;

    public PrivateRoomCallTask(PrivateRoomCallInfo callInfo, PrivateRoomAction action, JNK.jf_2<? super PrivateRoomCallTask> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.callInfo = callInfo;
        this.action = action;
    }

    public JNK.jf_2<FA> create(Object object, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new PrivateRoomCallTask(this.callInfo, this.action, (JNK.jf_2) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        JNK.jf_2 continuation = (JNK.jf_2) object2;
        ahU coroutineScope = (ahU) object;
        return ((PrivateRoomCallTask) (Object) create(coroutineScope, continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                tg.h1(result);
                Kq5.eu dispatcher = aOy.fE;
                PrivateRoomCallLogger block = new PrivateRoomCallLogger(this.callInfo, this.action, null);
                this.label = 1;
                // label 1 is stored before the call, so a resumed run does not start the logger a
                // second time and just completes.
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
