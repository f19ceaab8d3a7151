package app.call;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import KoV.ahU;
import KoV.aoG;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;
import app.proto2.PrivateRoomAction;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

/**
 * Reports action for the call's room call ID through PrivateRoomService.createPrivateCall, stamped
 * with the current time in milliseconds.
 */
public final class PrivateRoomCallLogger extends mu implements Dz_2 {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;

    public PrivateRoomCallLogger(PrivateRoomCallInfo callInfo, PrivateRoomAction action, JNK.jf_2<? super PrivateRoomCallLogger> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.callInfo = callInfo;
        this.action = action;
    }

    public JNK.jf_2<FA> create(Object object, JNK.jf_2<?> continuation) {
        return (JNK.jf_2) new PrivateRoomCallLogger(this.callInfo, this.action, (JNK.jf_2) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        JNK.jf_2 continuation = (JNK.jf_2) object2;
        ahU coroutineScope = (ahU) object;
        return ((PrivateRoomCallLogger) (Object) create(coroutineScope, continuation)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PrivateRoomService audioService;
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                tg.h1(result);
                // The service is fetched again on every run; callInfo must be non-null because
                // getRoomCallId is called without a check.
                audioService = AudioServiceHolder.getAudioService();
                this.label = 1;
                PrivateRoomCallInfo privateRoomCallInfo = this.callInfo;
                // The response is not inspected: success and failure both end with FA.h1 once the
                // call returns or resumes.
                if (PrivateRoomService.DefaultImpls.createPrivateCall(audioService, privateRoomCallInfo.getRoomCallId(), this.action, 0L, System.currentTimeMillis(), null, this, 48) == coroutineSingletons) {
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
