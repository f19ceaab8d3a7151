package app.engine;

import kotlinx.coroutines.CoroutineScope;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Reports load failure code -14, with the engine's status text for that code, to the callback. It
 * does nothing when the callback is null.
 */
public final class ErrorReportCoroutine extends JMr.mu implements J4B.Dz_2 {

    public final Callbacks.LoadCallback callback;

    public ErrorReportCoroutine(Callbacks.LoadCallback callback, JNK.jf_2<? super ErrorReportCoroutine> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.callback = callback;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new ErrorReportCoroutine(this.callback, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportCoroutine) (Object) create((CoroutineScope) scope, (JNK.jf_2<?>) continuation)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(result);
        if (this.callback != null) {
            this.callback.onFailure(-14, Cocos2dxLib.getStatusMsg(-14));
        }
        return JBq.FA.h1;
    }
}
