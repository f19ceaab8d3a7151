/*
 * Performs a third-party login as a coroutine with a single suspension point: label 0 before the
 * login call and 1 after it. It builds a request map from the provider, openId, source, optional
 * stored name and token, user name and a resolved account id, writes the user name into a stats
 * service, and calls login. On success with user info it updates the premium flag, then either
 * stores the user and dispatches success here or passes the user to LogoutTask, and in both cases
 * saves the user info through the callback. Other outcomes call notifyAuthSucceeded with the
 * server status or -1 and report to analytics.
 */
package app.login2;

import StringDecoder.StringDecoder;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.text.TextUtils;

import com.prirerex.lite.vibe.app.lib_commons.model.ThirdLoginModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.analytics.ConfigBuilder;
import app.anchor.AnchorInfo;
import app.api3.AccountApi2;
import app.calltask.AccountIdResolver;
import app.core4.Logger;
import app.login3.LoginConstants;
import app.platform.Registry2;
import app.prefs3.TokenStore;
import app.report2.AnalyticsReporter;
import app.stats4.StatsParams;
import app.media5.ComposeUtils;
import user.UserManager;
import prefs.PreferenceStore;

public final class ThirdLoginResult extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginEventNotifier callback;

    public final String openId;

    public final String provider;

    public final String source;

    public int label;

    public final String userName;

    /**
     * Parameter order (callback, openId, userName, provider, source) differs from the field order;
     * create must pass the arguments in this same order.
     */
    public ThirdLoginResult(LoginEventNotifier callback, String openId, String userName, String provider, String str, Continuation commonRequestHandler) {
        super(2, commonRequestHandler);
        this.openId = openId;
        this.userName = userName;
        this.callback = callback;
        this.provider = provider;
        this.source = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> commonRequestHandler) {
        return (Continuation<Unit>) (Continuation) new ThirdLoginResult(this.callback, this.openId, this.userName, this.provider, this.source, commonRequestHandler);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object commonRequestHandler) {
        return ((ThirdLoginResult) (Object) create((CoroutineScope) coroutineScope, (Continuation) commonRequestHandler)).invokeSuspend(Unit.INSTANCE);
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
                HashMap map = new HashMap();
                String str = this.provider;
                String str2 = this.source;
                // Provider and openId are joined with no separator, e.g. provider "p" and openId
                // "42" give "p42".
                map.put(StringDecoder.decode("pnoeh"), str + this.openId);
                map.put(StringDecoder.decode("n_oadoeilatcn"), str);
                map.put(StringDecoder.decode("ptdieoncuw_h_ohteo"), this.openId);
                // A null source is replaced by a decoded string so the entry is always present.
                map.put(StringDecoder.decode("sm_dosec"), str2 == null ? StringDecoder.decode("") : str2);
                Lazy lazyValue = TokenStore.prefsLazy;
                // The stored name and token are added only when both the token read from
                // preferences and getStoredName() are non-empty; the token is read from the same
                // preference a second time for the map value.
                if (((PreferenceStore) lazyValue.getValue()).getString(StringDecoder.decode("uenott_mnct"), StringDecoder.decode("")).length() > 0 && TokenStore.getStoredName().length() > 0) {
                    map.put(StringDecoder.decode("ucremostu_"), TokenStore.getStoredName());
                    map.put(StringDecoder.decode("uenott_mnct"), ((PreferenceStore) lazyValue.getValue()).getString(StringDecoder.decode("uenott_mnct"), StringDecoder.decode("")));
                }
                String str3 = this.userName;
                // The user name goes into the map only when non-null, while the stats value below
                // substitutes a decoded string for null.
                if (str3 != null) {
                    map.put(StringDecoder.decode("sneec"), str3);
                }
                map.put(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId());
                Logger.ErrorLogger.d(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("d qpno-eh") + this.openId);
                Lazy lazyValue2 = Registry2.lazyRegistry;
                ConfigBuilder configBuilder = Registry2.getService(StringDecoder.decode("pgeluot_ehqesnnior_"));
                String strDecode = StringDecoder.decode("sneec");
                String str4 = this.userName;
                if (str4 == null) {
                    str4 = StringDecoder.decode("");
                }
                ((StatsParams) configBuilder).set(strDecode, str4);
                ((StatsParams) configBuilder).commit();
                AccountApi2 accountApi2 = ServiceFactory.getService(AccountApi2.class, true, true);
                // Set before the call so that a suspended login resumes into the else branch with
                // its result in obj.
                this.label = 1;
                obj = accountApi2.login(map, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // Resume at label 1: a failed login call rethrows here and is handled by the
                // generic catch.
                ResultKt.throwOnFailure(obj);
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                ThirdLoginModel thirdLoginModel = (ThirdLoginModel) apiResponse.getData();
                boolean z = thirdLoginModel != null && thirdLoginModel.getIsNew();
                Logger.ErrorLogger.d(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("piwoieguos hesLenn r n ") + z);
                AnalyticsReporter.reportCode(apiResponse.getStatus(), this.userName);
                UserInfo userInfo = thirdLoginModel != null ? thirdLoginModel.getUserInfo() : null;
                // Missing data or user info ends the run with -1 and a net-error report; nothing
                // is stored.
                if (userInfo == null) {
                    LoginEventNotifier.notifyAuthSucceeded(this.callback, -1, StringDecoder.decode(""), this.userName);
                    AnalyticsReporter.reportNetError(apiResponse.getStatus(), StringDecoder.decode("ulsrunel "), this.userName);
                    return Unit.INSTANCE;
                }
                // The flag is set true when no gender edit is needed; it is set false only for a
                // new user who needs the edit and is not an anchor; otherwise it is unchanged.
                if (!((ThirdLoginModel) apiResponse.getData()).isNeedEditGender()) {
                    AnchorInfo.setPremiumNotified(true);
                } else if (((ThirdLoginModel) apiResponse.getData()).getIsNew()) {
                    if (!AnchorInfo.isAnchor()) {
                        AnchorInfo.setPremiumNotified(false);
                    }
                }
                // New users, or any case where LoginConstants.defaultText differs from the decoded
                // string, are stored and dispatched here; otherwise LogoutTask gets the same
                // values and is passed to execute, and nothing here waits for it.
                if (((ThirdLoginModel) apiResponse.getData()).getIsNew() || !TextUtils.equals(LoginConstants.defaultText, StringDecoder.decode("gsetu"))) {
                    UserManager.SingletonHolder.instance.setUserInfo(userInfo);
                    LoginEventNotifier.dispatchLoginSuccess(this.callback, z, this.userName);
                } else {
                    LogoutTask logoutTask = new LogoutTask(userInfo, this.callback, z, this.userName);
                    ComposeUtils.getService().execute(logoutTask);
                }
                // This runs after either branch above, so new users get the message whichever path
                // was taken.
                if (((ThirdLoginModel) apiResponse.getData()).getIsNew()) {
                    AnalyticsReporter.showMessage(StringDecoder.decode("pnoeh"));
                }
                // Called on both branches, including after LogoutTask was only handed off.
                LoginEventNotifier.saveUserInfo(this.callback, userInfo, StringDecoder.decode("pignoLehon"));
            } else {
                // A null server message becomes a decoded string for the callback, but
                // reportNetError below receives getMsg() as it is.
                LoginEventNotifier.notifyAuthSucceeded(this.callback, apiResponse.getStatus(), apiResponse.getMsg() == null ? StringDecoder.decode("") : apiResponse.getMsg(), this.userName);
                // Status 4501 goes to reportCode; every other failed status goes to
                // reportNetError.
                if (apiResponse.getStatus() != 4501) {
                    AnalyticsReporter.reportNetError(apiResponse.getStatus(), apiResponse.getMsg(), this.userName);
                } else {
                    AnalyticsReporter.reportCode(apiResponse.getStatus(), this.userName);
                }
            }
        } catch (CancellationException e1) {
            // Rethrown so cancellation is not reported as a login failure.
            throw e1;
        } catch (Exception e2) {
            Logger.ErrorLogger.e(StringDecoder.decode("AeopttnNmccIul"), String.valueOf(e2.getMessage()));
            LoginEventNotifier loginEventNotifier5 = this.callback;
            // The callback gets the text from messageOf, while analytics gets the raw exception
            // message, which may be null.
            LoginEventNotifier.notifyAuthSucceeded(loginEventNotifier5, -1, LoginEventNotifier.messageOf(loginEventNotifier5, e2), this.userName);
            AnalyticsReporter.reportNetError(-1, e2.getMessage(), this.userName);
        }
        return Unit.INSTANCE;
    }
}
