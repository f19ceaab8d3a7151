/*
 * Sends an account update built from a form and handles the reply inside a coroutine.
 * invokeSuspend is a two-state machine. At label 0 it builds the FormBody, sets label to 1 and
 * calls updateAccount, returning the suspended marker if the call suspends; at label 1 it resumes
 * with the call's result. On success it stores any returned user info, writes false under a
 * per-user flag key and dismisses the dialog. An unsuccessful response toasts the server message
 * and an exception toasts its own message, so the dialog stays open on both failure paths.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import app.api3.AccountApi2;

import app.core4.ToastHelper;

import com.prirerex.lite.vibe.app.lib_commons.model.UserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import api.gson.ServiceFactory;

import okhttp3.FormBody;

import api.ApiResponse;

import app.ui14.RtlDialog;

import app.user3.UserManager;

import app.ui12.KvStore;

public final class FetchUserInfoJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the request is sent and 1 while waiting for it; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    public int label;
    public final FormBody.Builder builder;
    public final RtlDialog dialog;

    public FetchUserInfoJob(FormBody.Builder builder, RtlDialog dialog, kotlin.coroutines.Continuation<? super FetchUserInfoJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a new instance with the same builder and dialog, so its label starts at
        // 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUserInfoJob(this.builder, this.dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((FetchUserInfoJob) (Object) this.create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Resumed after the suspended request
                    try {
                        // A failed Result from the request is rethrown here and goes to the toast
                        // path instead of escaping the coroutine.
                        kotlin.ResultKt.throwOnFailure(object);
                    } catch (Exception exception) {
                        error = exception;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(object);
                    try {
                        AccountApi2 accountApi = ServiceFactory.getService(AccountApi2.class, true, true);
                        FormBody body = this.builder.build();
                        // The label must be set before the call, so that resuming this same object
                        // continues at the response handling instead of sending again.
                        this.label = 1;
                        object = accountApi.updateAccount(body, this);
                        // When the call finishes without suspending, execution falls through to
                        // the response handling with the result already in hand.
                        if (object == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception exception) {
                        error = exception;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) object;
                    if (apiResponse.isSuccess()) {
                        // A success response with null data throws here and ends in the toast
                        // path, with the dialog left open.
                        UserInfo userInfo = ((UserData) apiResponse.getData()).getUserInfo();
                        if (userInfo != null) {
                            UserManager.saveUser(userInfo);
                        }
                        String prefix = StringDecoder.StringDecoder.decode("koie_rtiaw___ahdyreocdo_gonhcusln");
                        // The flag key is scoped to the current user by appending the uid to the
                        // decoded prefix.
                        String key = prefix + UserManager.getUid();
                        KvStore.putBoolean(key, false);
                        this.dialog.dismiss();
                        break done;
                    }
                    kotlin.Lazy toastInstance = ToastHelper.INSTANCE;
                    ToastHelper.showToast(apiResponse.getMsg());
                    break done;
                } catch (Exception exception) {
                    error = exception;
                }
            }
            kotlin.Lazy toastInstance = ToastHelper.INSTANCE;
            String message = error.getMessage();
            // An exception with no message falls back to a decoded default text.
            ToastHelper.showToast(message == null ? StringDecoder.StringDecoder.decode("") : message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
