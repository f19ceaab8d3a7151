package app.chat.message;

import android.app.Dialog;

import app.core4.ToastHelper;

/**
 * Runs on the main dispatcher after a failed request. It hides any loading dialog, then shows the
 * error's message as a toast.
 */
public final class ErrorToastAction extends suspendimpl.SuspendLambda implements CallbackTypes.Function2 {
    public final UserCardViewHolder host;
    public final Throwable error;

    public ErrorToastAction(UserCardViewHolder userCardViewHolder, Throwable th, continuations.Continuation<? super ErrorToastAction> continuation) {
        super(2, (continuations.Continuation) continuation);
        this.host = userCardViewHolder;
        this.error = th;
    }

    @Override
    public final continuations.Continuation<ComposeTypes.Unit> create(Object obj, continuations.Continuation<?> continuation) {
        return (continuations.Continuation<ComposeTypes.Unit>) (continuations.Continuation) new ErrorToastAction(host, error, (continuations.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object object) {
        return ((ErrorToastAction) (Object) create((StringDecoder.CoroutineScope) CoroutineScope, (continuations.Continuation) object)).invokeSuspend(ComposeTypes.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspension.CoroutineSingletons coroutineSuspended = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeTypes.ResultKt.throwOnFailure(result);
        Dialog dialog = (Dialog) host.loadingDialog.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
        ComposeTypes.LazyValue lazyValue = ToastHelper.lazyInstance;
        String message = error.getMessage();
        // A Throwable with no message falls back to a decoded default, so the toast always
        // receives non-null text.
        ToastHelper.show(message == null ? StringDecoder.StringDecoder.decode("") : message);
        return ComposeTypes.Unit.INSTANCE;
    }
}
