package app.coin.dialog;

import kotlin.jvm.functions.Function2;
import ComposeTypes.LazyValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.core4.ToastHelper;
import coroutines.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Dialog;

/**
 * Coroutine body that closes the recharge dialog's loading dialog and may then show a toast. It
 * never suspends, so it always finishes in one call.
 */
public final class DismissDialogJob extends SuspendLambda implements Function2 {
    public final String $message;
    public final BaseRechargeDialog this$0;

    public DismissDialogJob(BaseRechargeDialog baseRechargeDialog, String str, Continuation2<? super DismissDialogJob> continuation) {
        super(2, continuation);
        this.$message = str;
        this.this$0 = baseRechargeDialog;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new DismissDialogJob(this.this$0, this.$message, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogJob) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Dialog) this.this$0.loadingDialog.getValue()).dismiss();
        String str = this.$message;
        // A null or empty message produces no toast.
        if (!(str == null || str.length() == 0)) {
            LazyValue lazyValue = ToastHelper.INSTANCE;
            ToastHelper.showMessage(str);
        }
        return Unit.INSTANCE;
    }
}
