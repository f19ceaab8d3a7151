package app.talvovo;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * 关闭协程
 */
public final class DismissCoroutine extends SuspendLambda implements Function2 {
    public final SimpleConfirmDialog dialog;

    public DismissCoroutine(SimpleConfirmDialog dialog, JNK.jf_2<? super DismissCoroutine> completion) {
        super(2, (JNK.jf_2) completion);
        this.dialog = dialog;
    }

    @Override
    public final JNK.jf_2<Unit> create(Object value, JNK.jf_2<?> completion) {
        // The new instance holds the same dialog as this one.
        return (JNK.jf_2<Unit>) (JNK.jf_2) new DismissCoroutine(dialog, (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DismissCoroutine) (Object) create((CoroutineScope) p1, (JNK.jf_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * There is no suspension point, so this finishes in a single call. MelraRaCoroutine launches it
     * after a successful fetch.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
