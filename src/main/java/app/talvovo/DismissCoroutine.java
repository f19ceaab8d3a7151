package app.talvovo;

import J4B.Dz_2;
import JBq.FA;
import JBq.tg;
import JMr.mu;
import KoV.ahU;

/**
 * 关闭协程
 */
public final class DismissCoroutine extends mu implements Dz_2 {
    public final SimpleConfirmDialog dialog;

    public DismissCoroutine(SimpleConfirmDialog dialog, JNK.jf_2<? super DismissCoroutine> completion) {
        super(2, (JNK.jf_2) completion);
        this.dialog = dialog;
    }

    @Override
    public final JNK.jf_2<FA> create(Object value, JNK.jf_2<?> completion) {
        // The new instance holds the same dialog as this one.
        return (JNK.jf_2<FA>) (JNK.jf_2) new DismissCoroutine(dialog, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DismissCoroutine) (Object) create((ahU) p1, (JNK.jf_2) p2)).invokeSuspend(FA.h1);
    }

    /**
     * There is no suspension point, so this finishes in a single call. MelraRaCoroutine launches it
     * after a successful fetch.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L suspendMarker = JQ3.L.COROUTINE_SUSPENDED;
        tg.h1(result);
        dialog.dismiss();
        return FA.h1;
    }
}
