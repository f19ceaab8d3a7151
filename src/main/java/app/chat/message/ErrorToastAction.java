package app.chat.message;

import android.app.Dialog;

import app.core4.ToastHelper;

/**
 * Runs on the main dispatcher after a failed request. It hides any loading dialog, then shows the
 * error's message as a toast.
 */
public final class ErrorToastAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final UserCardViewHolder host;
    public final Throwable error;

    public ErrorToastAction(UserCardViewHolder userCardViewHolder, Throwable th, continuations.Continuation<? super ErrorToastAction> continuation) {
        super(2, (continuations.Continuation) continuation);
        this.host = userCardViewHolder;
        this.error = th;
    }

    @Override
    public final continuations.Continuation<kotlin.Unit> create(Object obj, continuations.Continuation<?> continuation) {
        return (continuations.Continuation<kotlin.Unit>) (continuations.Continuation) new ErrorToastAction(host, error, (continuations.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object object) {
        return ((ErrorToastAction) (Object) create((kotlinx.coroutines.CoroutineScope) CoroutineScope, (continuations.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Dialog dialog = (Dialog) host.loadingDialog.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
        ComposeTypes.LazyValue lazyValue = ToastHelper.lazyInstance;
        String message = error.getMessage();
        // A Throwable with no message falls back to a decoded default, so the toast always
        // receives non-null text.
        ToastHelper.show(message == null ? StringDecoder.StringDecoder.decode("") : message);
        return kotlin.Unit.INSTANCE;
    }
}
