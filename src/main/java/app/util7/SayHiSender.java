/*
 * Coroutine body that sends a greeting request through AccountApi with the token source's value,
 * the target id and the purchase flag. When the request returns, it logs the status and, on
 * success, sends the returned content as an IM message. It then opens the VIP or payment flow for
 * status 4061, or else passes the response to the optional callback. Any exception from the
 * request or the follow-up steps is caught, shown as a toast and logged with status -100. Label 0
 * sends the request and label 1 resumes with its result.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.jvm.functions.Function2;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi;
import kotlin.coroutines.Continuation;
import app.core4.ToastHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.greeting.TokenSource;
import app.analytics3.PaymentLauncher;

public final class SayHiSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final TokenSource tokenProvider;
    public final String targetId;
    public final androidx.fragment.app.FragmentActivity activity;
    public final EventScene scene;
    public final kotlin.jvm.functions.Function1<ApiResponse<SayHiData>, kotlin.Unit> callback;
    public int label;

    public SayHiSender(TokenSource tokenSource, String str, androidx.fragment.app.FragmentActivity activity, EventScene eventScene,
                       kotlin.jvm.functions.Function1<? super ApiResponse<SayHiData>, kotlin.Unit> function1,
                       Continuation<? super SayHiSender> continuation) {
        super(2, (Continuation) continuation);
        this.tokenProvider = tokenSource;
        this.targetId = str;
        this.activity = activity;
        this.scene = eventScene;
        this.callback = (kotlin.jvm.functions.Function1<ApiResponse<SayHiData>, kotlin.Unit>) (kotlin.jvm.functions.Function1) function1;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new SayHiSender(this.tokenProvider, this.targetId, this.activity, this.scene, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SayHiSender) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons dispatchQueue = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;

        TokenSource tokenProvider = this.tokenProvider;
        String targetId = this.targetId;

        // The label is checked before the try, so an invalid label throws without reaching the
        // catch.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                // On resume, a failed API call is rethrown inside the try, so it ends as a toast
                // and a -100 result log.
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                AccountApi api = (AccountApi) ServiceFactory.getService(AccountApi.class, true, true);
                String token = tokenProvider.getValue();
                // The flag is 0 for a never-purchased user and 1 otherwise, including when no user
                // is present.
                int purchased = GreetingHelper.hasPurchased();
                this.label = 1;
                // If the call suspends, the response later arrives as obj when the coroutine
                // resumes.
                obj = api.sendGreeting(token, targetId, purchased, this);
                if (obj == dispatchQueue) return dispatchQueue;
            }

            // On both paths obj now holds the API response.
            ApiResponse<SayHiData> response = (ApiResponse<SayHiData>) obj;
            int type = response.getStatus();
            GreetingHelper.logGreetingResult(targetId, type, response.getMsg());
            if (response.isSuccess()) {
                String content = response.getData().getContent();
                // A null content is replaced with a decoded constant. GreetingHelper.sendGreeting
                // still sends nothing for a never-purchased user.
                GreetingHelper.sendGreeting(targetId, content == null ? StringDecoder.StringDecoder.decode("") : content, tokenProvider);
            }

            // This check is independent of isSuccess. Example: status 4061 opens the pay page with
            // the scene and target id and skips the callback, while any other status goes to the
            // callback.
            if (response.getStatus() == 4061) {
                PaymentLauncher.openVipOrPay(this.activity, StringDecoder.StringDecoder.decode("2"), this.scene, this.targetId);
            } else {
                kotlin.jvm.functions.Function1<ApiResponse<SayHiData>, kotlin.Unit> callback = this.callback;
                // The callback is optional and is skipped when null.
                if (callback != null) callback.invoke(response);
            }
        } catch (Exception e) {
            // Exceptions thrown by the pay launcher or the callback are caught here as well.
            // Errors that are not Exceptions still propagate.
            ToastHelper.showToast(com.prirerex.lite.vibe.app.R.string.qxy);
            GreetingHelper.logGreetingResult(targetId, -100, e.getMessage());
        }
        return kotlin.Unit.INSTANCE;
    }
}
