/*
 * Runs a third-party login request as a coroutine and routes the response to the presenter's view.
 * The first run sends the request through AccountApi2 and suspends, and the resumed run handles
 * the ApiResponse. Every finishing path clears the presenter's loading flag. Status 4012 picks the
 * login-success callback, and any other successful status picks register success.
 */
package app.login3;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import api.ApiResponse;
import app.api3.AccountApi2;
import api.gson.ServiceFactory;

import app.analytics.ConfigBuilder;
import app.core4.Logger;
import app.platform.Registry2;
import app.stats4.StatsParams;

public final class ThirdLoginJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request is sent and 1 after it suspends; any other value makes invokeSuspend
     * throw.
     */
    public int state;
    public final String type;
    public final String thirdId;
    public final String token;
    public final LoginPresenter callback;
    public final String userId;
    public final String nickname;

    public ThirdLoginJob(String type, String thirdId, String token, LoginPresenter loginPresenter, String userId, String nickname, Continuation<? super ThirdLoginJob> continuation) {
        super(2, (Continuation) continuation);
        this.type = type;
        this.thirdId = thirdId;
        this.token = token;
        this.callback = loginPresenter;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Creates a fresh instance with the same fields and the given continuation; invoke runs
        // that copy from state 0.
        return (Continuation<Unit>) (Continuation) new ThirdLoginJob(this.type, this.thirdId, this.token, this.callback, this.userId, this.nickname, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThirdLoginJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        LoginPresenter loginPresenter = this.callback;
        boolean isLogin = true;
        // On first entry, a failed input result is rethrown before any work is done.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                AccountApi2 loginService = (AccountApi2) ServiceFactory.getService(AccountApi2.class, true, true);
                // The account string is the type followed directly by the third-party id, so type
                // "x" with id "42" gives "x42".
                String account = this.type + this.thirdId;
                String extra = StringDecoder.decode("");
                // The state is set before the call, so when the suspended call resumes,
                // invokeSuspend takes the else branch and reads the response.
                this.state = 1;
                obj = AccountApi2.AccountHelper.sendSmsCodeWithDefaults(loginService, account, this.type, this.token, extra, this, 16);
                // On suspension the coroutine machinery returns here later with the response, and
                // state is already 1.
                if (obj == obj2) {
                    return obj2;
                }
            } else {
                // Resumed after the suspended login request
                ResultKt.throwOnFailure(obj);
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            // Cleared before the activity check, so it is also reset when the screen is gone.
            loginPresenter.loading = false;
            // Without an activity, only showError runs and neither success callback is called.
            if (loginPresenter.getActivity() == null) {
                loginPresenter.showError(StringDecoder.decode(""));
                return Unit.INSTANCE;
            }
            // For example, a successful response with status 4012 leads to showLoginSuccess, and
            // one with status 200 leads to showRegisterSuccess.
            if (apiResponse.getStatus() != 4012) {
                isLogin = false;
            }
            if (apiResponse.isSuccess()) {
                Logger.instance.d(StringDecoder.decode("LsieerPetgonnr"),
                        new StringBuilder().append(StringDecoder.decode("isu: S c")).append(apiResponse.isSuccess())
                        .append(StringDecoder.decode(" sas tu :t, ")).append(apiResponse.getStatus())
                        .append(StringDecoder.decode("  ,m g :s")).append(apiResponse.getMsg()).toString());
                Lazy lazyValue = Registry2.lazyRegistry;
                ConfigBuilder configBuilder = Registry2.getService(StringDecoder.decode("pdnuec_osoh_ec"));
                String key = StringDecoder.decode("sneec");
                String value = StringDecoder.decode("cskhroeceret_");
                StatsParams statsParams = (StatsParams) configBuilder;
                statsParams.put(key, value);
                statsParams.report();
                LoginView loginView = (LoginView) loginPresenter.view;
                if (loginView != null) {
                    if (isLogin) {
                        loginView.showLoginSuccess(this.type, this.thirdId, this.token, this.userId, this.nickname);
                    } else {
                        loginView.showRegisterSuccess(this.type, this.thirdId, this.token, this.userId, this.nickname);
                    }
                }
            } else if (!isLogin) {
                loginPresenter.showError(apiResponse.getMsg());
            }
        } catch (Exception e) {
            // Covers request failures and failed resumed results alike: the loading flag is
            // cleared, the message is logged and a generic error is shown.
            loginPresenter.loading = false;
            Logger.instance.e(StringDecoder.decode("lsieerPetgonnr"), String.valueOf(e.getMessage()));
            loginPresenter.showError(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
