/*
 * Calls bindPhone on the account API with appId joined to userName, appId and the two tokens, then
 * applies the response; the coroutine suspends at most once, with label 0 before the call and 1
 * after it. On success with user info, the user is stored in UserManager and a user event is
 * dispatched. A missing user, a failed response or an exception goes to notifyAuthFailed and
 * reportDevice. Status 4009 also clears the stored user before the failure is reported.
 */
package app.login2;

import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.prirerex.lite.vibe.app.lib_commons.model.ThirdLoginModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi2;
import app.core4.AppLog;
import app.core4.Logger;
import app.report2.AnalyticsReporter;
import user.UserManager;

public final class ThirdPartyLogin extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String accessToken;

    public final String appId;

    public final LoginEventNotifier callback;

    public final String refreshToken;

    public int label;

    public final String userName;

    /**
     * Parameter order (callback, appId, userName, accessToken, refreshToken) differs from the
     * field order; create passes the arguments in this same order.
     */
    public ThirdPartyLogin(LoginEventNotifier callback, String appId, String userName, String accessToken, String refreshToken, Continuation commonRequestHandler) {
        super(2, commonRequestHandler);
        this.appId = appId;
        this.userName = userName;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> commonRequestHandler) {
        return (Continuation<Unit>) (Continuation) new ThirdPartyLogin(this.callback, this.appId, this.userName, this.accessToken, this.refreshToken, commonRequestHandler);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object commonRequestHandler) {
        return ((ThirdPartyLogin) (Object) create((CoroutineScope) coroutineScope, (Continuation) commonRequestHandler)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label == 0) {
                AccountApi2 accountApi2 = ServiceFactory.getService(AccountApi2.class, true, true);
                // Plain concatenation, e.g. appId "a" and userName "b" give "ab"; Java renders a
                // null part as "null".
                String str = this.appId + this.userName;
                String str2 = this.appId;
                String str3 = this.accessToken;
                // Null tokens are replaced by a decoded string so that bindPhone gets non-null
                // arguments.
                if (str3 == null) {
                    str3 = StringDecoder.decode("");
                }
                String str4 = str3;
                String str5 = this.refreshToken;
                if (str5 == null) {
                    str5 = StringDecoder.decode("");
                }
                // Set before the call so that a suspended bindPhone resumes into the else branch
                // with its result in obj.
                this.label = 1;
                obj = accountApi2.bindPhone(str, str2, str4, str5, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // Resume at label 1: a failed call rethrows here into the catch below.
                ResultKt.throwOnFailure(obj);
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            boolean success = apiResponse.isSuccess();
            // Fetched before the branch because both the success path and the 4009 path write to
            // it.
            UserManager userManager = UserManager.SingletonHolder.instance;
            if (success) {
                ThirdLoginModel thirdLoginModel = (ThirdLoginModel) apiResponse.getData();
                boolean z = thirdLoginModel != null && thirdLoginModel.getIsNew();
                Logger.ErrorLogger.d(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("pd n  irsowneeshienBu ") + z);
                UserInfo userInfo = thirdLoginModel != null ? thirdLoginModel.getUserInfo() : null;
                // Missing data or user info is reported as a failure with -1 and nothing is
                // stored.
                if (userInfo == null) {
                    LoginEventNotifier.notifyAuthFailed(this.callback, -1, StringDecoder.decode(""));
                    AnalyticsReporter.reportDevice(StringDecoder.decode("ulsrunel "));
                    return Unit.INSTANCE;
                }
                userManager.setUserInfo(userInfo);
                Logger.info(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("oi>B dh SenncPnuo-"));
                // The event reads the singleton's userInfo just set above; its first two arguments
                // here are 1 and false, whereas the guest flow passes 0 and true.
                LoginEventNotifier.dispatchUserEvent(1, false, z, userManager.userInfo, StringDecoder.decode(""));
            } else {
                // For 4009 the stored user is cleared, and the failure notice and report below
                // still run.
                if (apiResponse.getStatus() == 4009) {
                    AppLog.logInfo(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("hoalin dvt.lnend eika"));
                    userManager.setUserInfo(null);
                }
                // The server message is passed as it is, so it may be null here.
                LoginEventNotifier.notifyAuthFailed(this.callback, apiResponse.getStatus(), apiResponse.getMsg());
                AnalyticsReporter.reportDevice(apiResponse.getMsg());
            }
        } catch (Exception e2) {
            // The error log gets the raw exception message; the callback and reportDevice both get
            // the text from messageOf.
            Logger.ErrorLogger.e(StringDecoder.decode("AeopttnNmccIul"), String.valueOf(e2.getMessage()));
            LoginEventNotifier loginEventNotifier3 = this.callback;
            LoginEventNotifier.notifyAuthFailed(loginEventNotifier3, -1, LoginEventNotifier.messageOf(loginEventNotifier3, e2));
            AnalyticsReporter.reportDevice(LoginEventNotifier.messageOf(this.callback, e2));
        }
        return Unit.INSTANCE;
    }
}
