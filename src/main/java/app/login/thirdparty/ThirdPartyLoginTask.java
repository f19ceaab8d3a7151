/*
 * Suspendable body that asks the account API for an SMS code and reports the outcome to the
 * SmsVerifyPresenter it was built with. label tracks progress: 0 means the request has not been
 * issued, and 1 means it was issued and the method is resuming with its result. On success the
 * presenter's countdown starts; otherwise an error is shown and countdownFinished is set.
 */
package app.login.thirdparty;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import api.gson.ServiceFactory;

import app.api3.AccountApi2;

import app.core4.Logger;

import api.ApiResponse;

public final class ThirdPartyLoginTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final String $accessToken;
    public final String $avatarUrl;
    public final String $nickname;
    public final String $openId;
    public final String $type;
    public final SmsVerifyPresenter this$0;

    public ThirdPartyLoginTask(String accessToken, String openId, String nickname, String avatarUrl, String type, SmsVerifyPresenter smsVerifyPresenter, kotlin.coroutines.Continuation<? super ThirdPartyLoginTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$accessToken = accessToken;
        this.$openId = openId;
        this.$nickname = nickname;
        this.$avatarUrl = avatarUrl;
        this.$type = type;
        this.this$0 = smsVerifyPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Rebuilds the task with the same captured values and a new continuation. invoke then runs
        // it from label 0 with Unit as input.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ThirdPartyLoginTask(this.$accessToken, this.$openId, this.$nickname, this.$avatarUrl, this.$type, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThirdPartyLoginTask) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        SmsVerifyPresenter smsVerifyPresenter = this.this$0;
        // On success the countdown starts; on a failed response or an exception the error is shown.
        done: {
            Exception e;
            failed: {
                // Any label other than 0 or 1 means the body was resumed out of order, which
                // throws.
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // Resumed after suspension: obj holds the API result, or a wrapped failure
                        // that throwOnFailure rethrows into the error path.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        AccountApi2 accountApi2 = ServiceFactory.getService(AccountApi2.class, true, true);
                        // label is set before the call so that a suspended request resumes into
                        // the label-1 branch. The four nulls and 31 go to the defaults helper
                        // unchanged.
                        this.label = 1;
                        obj = AccountApi2.AccountHelper.sendSmsCodeWithDefaults(accountApi2, null, null, null, null, this, 31);
                        // COROUTINE_SUSPENDED means the request has not finished. Returning it
                        // lets the caller resume this method later.
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // A response whose isSuccess is false counts as a failure. Its message is
                    // shown and countdownFinished is set, the same flag the exception path sets.
                    if (apiResponse.isSuccess()) {
                        String tag = SmsVerifyPresenter.TAG;
                        smsVerifyPresenter.startCountdown();
                        break done;
                    }
                    SmsVerifyPresenter.showError(smsVerifyPresenter, apiResponse.getMsg());
                    smsVerifyPresenter.countdownFinished = true;
                    break done;
                } catch (Exception e3) {
                    e = e3;
                }
            }
            // Exceptions from the request, the resume or the cast all end here. String.valueOf
            // keeps a null message from throwing, and the error shown is a fixed decoded text, not
            // the exception's.
            Logger.ErrorLogger.e(StringDecoder.decode("cePoetresednr"), String.valueOf(e.getMessage()));
            SmsVerifyPresenter.showError(smsVerifyPresenter, StringDecoder.decode(""));
            smsVerifyPresenter.countdownFinished = true;
        }
        return Unit.INSTANCE;
    }
}
