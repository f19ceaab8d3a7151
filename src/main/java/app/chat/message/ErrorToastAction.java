/*
 * Coroutine body that reports a failed group-chat request by dismissing the host card's loading
 * dialog, if one exists, and showing the error message as a toast. GroupChatOpener runs it through
 * withContext on the main dispatcher, so the dialog and toast are handled on the UI thread.
 */
package app.chat.message;

import android.app.Dialog;

import app.core4.ToastHelper;

public final class ErrorToastAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserCardViewHolder host;
    public final Throwable error;

    public ErrorToastAction(UserCardViewHolder userCardViewHolder, Throwable th, kotlin.coroutines.Continuation<? super ErrorToastAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = userCardViewHolder;
        this.error = th;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is ignored; the same host and error go into a fresh instance bound to
        // the new continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ErrorToastAction(host, error, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object object) {
        return ((ErrorToastAction) (Object) create((kotlinx.coroutines.CoroutineScope) CoroutineScope, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is resumed with a failed result, this rethrows it before any UI is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Dialog dialog = (Dialog) host.loadingDialog.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
        kotlin.Lazy lazyValue = ToastHelper.lazyInstance;
        String message = error.getMessage();
        // An error with a null message still shows a toast, using the decoded fallback text.
        ToastHelper.show(message == null ? StringDecoder.StringDecoder.decode("") : message);
        return kotlin.Unit.INSTANCE;
    }
}
