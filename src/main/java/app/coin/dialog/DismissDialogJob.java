/*
 * Coroutine body that dismisses BaseRechargeDialog's loading dialog and then shows an optional
 * toast. It has no suspension point, so a single call to invokeSuspend does all the work. create
 * copies the dialog and the message into a fresh instance for each launch.
 */
package app.coin.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.core4.ToastHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Dialog;

public final class DismissDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Toast text; when it is null or empty, only the dismissal happens.
     */
    public final String $message;
    public final BaseRechargeDialog this$0;

    public DismissDialogJob(BaseRechargeDialog baseRechargeDialog, String str, Continuation<? super DismissDialogJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$message = str;
        this.this$0 = baseRechargeDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new DismissDialogJob(this.this$0, this.$message, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before the UI is touched.
        ResultKt.throwOnFailure(obj);
        ((Dialog) this.this$0.getLoadingDialog()).dismiss();
        String str = this.$message;
        // Null and empty messages both skip the toast, so the dialog still closes but nothing is
        // shown.
        if (!(str == null || str.length() == 0)) {
            Lazy lazyValue = ToastHelper.INSTANCE;
            ToastHelper.showMessage(str);
        }
        return Unit.INSTANCE;
    }
}
