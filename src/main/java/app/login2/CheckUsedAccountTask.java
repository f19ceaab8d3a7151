/*
 * Coroutine that deletes the account named in a CheckUsedAccountResponse on the IO dispatcher
 * through CheckUsedAccountFetch. Back in its own context, it clears the session's inProgress flag
 * and dismisses both dialogs whatever the outcome. Failures become a failed Result: a NetException
 * goes to the dialog presenter's error-code handler, and any other error shows a generic toast. On
 * success a toast is shown and the callback runs.
 */
package app.login2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.app.Dialog;

import api.ApiResponse;

import com.prirerex.lib.frame.network.model.NetException;
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse;

import app.core4.AppResources;
import app.core4.ToastHelper;
import app.dialog.internal.DialogPresenter;

public final class CheckUsedAccountTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $callback;
    public final Dialog $progressDialog;
    public final CheckUsedAccountResponse $response;
    public final Dialog $waitDialog;
    private Object L$0;
    public int label;
    public final LoginSession this$0;

    public CheckUsedAccountTask(LoginSession loginSession, Dialog dialog, Dialog dialog2, CheckUsedAccountResponse checkUsedAccountResponse, kotlin.jvm.functions.Function0<kotlin.Unit> callback, kotlin.coroutines.Continuation<? super CheckUsedAccountTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = loginSession;
        this.$progressDialog = dialog;
        this.$waitDialog = dialog2;
        this.$response = checkUsedAccountResponse;
        this.$callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        CheckUsedAccountTask checkUsedAccountTask = new CheckUsedAccountTask(this.this$0, this.$progressDialog, this.$waitDialog, this.$response, this.$callback, (kotlin.coroutines.Continuation) continuation);
        checkUsedAccountTask.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) checkUsedAccountTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckUsedAccountTask) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LoginSession loginSession = this.this$0;
        Object result;
        // Runs the request on the IO dispatcher and wraps any failure as a failed result.
        done: {
            Throwable e;
            failed: {
                // Label 1 means the withContext call suspended and this is its resumption.
                // throwOnFailure turns a failed resume into a caught Throwable.
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        kotlin.ResultKt.throwOnFailure(obj);
                    } catch (Throwable e2) {
                        e = e2;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    CheckUsedAccountResponse checkUsedAccountResponse = this.$response;
                    try {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The fetch is built with a null continuation; withContext supplies one
                        // when it starts the block on the IO dispatcher.
                        CheckUsedAccountFetch checkUsedAccountFetch = new CheckUsedAccountFetch(loginSession, checkUsedAccountResponse, null);
                        // label is set before suspending so the resume lands in the label-1
                        // branch.
                        this.label = 1;
                        obj = kotlinx.coroutines.BuildersKt.withContext(dispatcher, checkUsedAccountFetch, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Throwable e2) {
                        e = e2;
                        break failed;
                    }
                }
                try {
                    // A ClassCastException from this cast also ends as a failed Result, since the
                    // cast sits inside the try.
                    result = (ApiResponse) obj;
                    break done;
                } catch (Throwable e3) {
                    e = e3;
                }
            }
            // Catching Throwable and wrapping it in Result.Failure keeps every error inside this
            // coroutine, so the cleanup below runs for both outcomes.
            result = new kotlin.Result.Failure(e);
        }
        // Cleanup comes first, so inProgress is false and neither dialog is open by the time the
        // error handler, a toast or the callback runs.
        loginSession.inProgress = false;
        this.$progressDialog.dismiss();
        this.$waitDialog.dismiss();
        Throwable error = ComposeTypes.Result.exceptionOrNull(result);
        if (error != null) {
            // A NetException passes its own code and message to the dialog presenter; anything
            // else shows the generic string resource.
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                DialogPresenter.handleErrorCode(netException.getCode(), netException.getMessage());
            } else {
                ToastHelper.show(AppResources.getString5(com.prirerex.lite.vibe.app.R.string.qxy));
            }
        }
        // Success is judged only by the result not being a Result.Failure. The response's status
        // is not inspected, so any returned ApiResponse leads to the toast and the callback.
        if (!(result instanceof kotlin.Result.Failure)) {
            ToastHelper.show(AppResources.getString5(com.prirerex.lite.vibe.app.R.string.qd5));
            this.$callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
