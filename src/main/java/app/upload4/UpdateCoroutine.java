package app.upload4;

import app.config16.ConfigHolder;
import config.ConfigService;
import app.popup.PopupType;

/**
 * One-argument suspend block that sends an update for the given popup type to the config service.
 */
public final class UpdateCoroutine extends JMr.mu implements J4B.wN_2 {
    public int state;
    public final PopupType request;

    public UpdateCoroutine(PopupType request, JNK.jf_2<? super UpdateCoroutine> completion) {
        super(1, (JNK.jf_2) completion);
        this.request = request;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(JNK.jf_2<?> completion) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new UpdateCoroutine(this.request, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((UpdateCoroutine) (Object) this.create((JNK.jf_2) completion)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                JBq.tg.h1(result);
                ConfigService service = ConfigHolder.getConfig();
                // State moves to 1 before the call, so a resume skips straight to returning the
                // delivered result.
                this.state = 1;
                result = service.update(this.request, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                JBq.tg.h1(result);
                break;
            default:
                throw new IllegalStateException(KoV.aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // The service result is returned as is, with no type check or null handling here.
        return result;
    }
}
