package app.engine;

import kotlinx.coroutines.CoroutineScope;
import KoV.aoG;

import app.listener.EngineErrorListener;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Reports status -7 together with the current engine state to the listener, if one is set.
 */
public final class StatusReportContinuation extends JMr.mu implements J4B.Dz_2 {
    public final EngineErrorListener callback;

    public StatusReportContinuation(EngineErrorListener callback, JNK.jf_2<? super StatusReportContinuation> completion) {
        super(2, (JNK.jf_2) completion);
        this.callback = callback;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new StatusReportContinuation(callback, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StatusReportContinuation) (Object) create((CoroutineScope) p1, (JNK.jf_2) p2)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(result);
        // The listener is read once into a local. When it is null, nothing is reported and the
        // engine is never queried.
        EngineErrorListener errorCallback = callback;
        if (errorCallback != null) {
            // The message is the status text for -7, then the separator string, then the name of
            // the engine state's enum constant.
            errorCallback.onError(-7, Cocos2dxLib.getStatusMsg(-7) + aoG.WF("->") + Cocos2dxLib.getEngineState().name());
        }
        return JBq.FA.h1;
    }
}
