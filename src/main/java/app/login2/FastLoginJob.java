/*
 * Runs one fast-login request as a suspendable state machine, which invoke starts with label 0.
 * The first pass sends an analytics event, builds an AccountApi and suspends in fastLogin. On
 * resume, or on an immediate result, it handles the response. Success saves the user, updates
 * profile prefs and UserManager, then dispatches the login event and identity-type tracking. A
 * failed response notifies the callback, shows the server message and reports the status. Any
 * other exception is reported with status 0 or -1, while cancellation is rethrown.
 */
package app.login2;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsService;
import log.api.Analytics;

import app.api3.AccountApi;

import com.prirerex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.calltask.AccountIdResolver;

import app.analytics4.EventBuilder;

import api.ApiResponse;

import api.gson.ServiceFactory;

import prefs.ProfilePrefs;

import app.report2.AnalyticsReporter;

import app.service.ServiceLocator;

import app.message2.AnalyticsTracker;

import tracking.EventTracker;

import user.UserManager;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;

public final class FastLoginJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Resume point: 0 means not started and 1 means waiting on fastLogin; any other value is
     * rejected on entry.
     */
    public int label;

    public final LoginEventNotifier userCallback;

    public final String account;

    @Override
    public final Object invokeSuspend(Object result) {
        // Sentinel that a suspend call returns when it has parked instead of producing a value.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        done: {
            Exception e;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // Reached only if the job is resumed again after it has already finished.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // On resume, result holds the fastLogin outcome, and a failure is rethrown
                        // here so it goes to the shared exception handling below.
                        kotlin.ResultKt.throwOnFailure(result);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    // On the first pass result is the Unit passed by invoke, so this only guards
                    // against an already-failed start.
                    kotlin.ResultKt.throwOnFailure(result);
                    try {
                        String account = this.account;
                        kotlin.Lazy tracker = EventTracker.lazyInstance;
                        Analytics event = EventTracker.newEvent(StringDecoder.decode("fisgt_turolnqsae_e"));
                        String key = StringDecoder.decode("sneec");
                        // A null account is replaced by a decoded default before it goes into the
                        // event.
                        String value = account == null ? StringDecoder.decode("") : account;
                        EventBuilder builder = (EventBuilder) event;
                        builder.put(key, value);
                        builder.send(Analytics.DEFAULT_POST_BACK, Analytics.DEFAULT_TRIGGER_REPORT);
                        Logger logger = Logger.INSTANCE;
                        Logger.log(StringDecoder.decode("AeopttnNmccIul"),
                                StringDecoder.decode("fntd goiisadL=") + ((AnalyticsService) ServiceLocator.get(AnalyticsService.class)).getInfo());
                        AccountApi api = ServiceFactory.create(AccountApi.class, true, true);
                        String requestAccount = this.account;
                        String accountId = AccountIdResolver.resolve();
                        // Set before the call because this job is passed as the continuation, and
                        // resuming must enter the label 1 branch rather than restart the request.
                        this.label = 1;
                        result = api.fastLogin(requestAccount, accountId, this);
                        // Returning the sentinel parks the job; otherwise result already holds the
                        // response and execution falls through to the handling below in the same
                        // pass.
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                }
                try {
                    ApiResponse response = (ApiResponse) result;
                    if (response.isSuccess()) {
                        FastLoginUserData data = (FastLoginUserData) response.getData();
                        // Null-safe: isNew is false when the response carries no data, and this
                        // captured value is what the user event later receives.
                        boolean isNew = data != null && data.getIsNew();
                        UserInfo userInfo = ((FastLoginUserData) response.getData()).getUserInfo();
                        AnalyticsReporter.onLoginResult(userInfo, this.account, response.getStatus());
                        // A successful response without user info ends with an error report of -1,
                        // skipping saving, prefs and event dispatch.
                        if (userInfo == null) {
                            AnalyticsReporter.onLoginError(-1, StringDecoder.decode("ulsrunel "), this.account);
                            return kotlin.Unit.INSTANCE;
                        }
                        LoginEventNotifier.saveUser(userCallback, userInfo, StringDecoder.decode("fats"));
                        // The gender flag is set to true only when the server reports no gender
                        // edit is needed.
                        if (!((FastLoginUserData) response.getData()).isNeedEditGender()) {
                            ProfilePrefs.setGenderSet(true);
                        } else if (!userInfo.isBaseInfoFinish()) {
                            if (!ProfilePrefs.isGenderSet()) {
                                ProfilePrefs.setGenderSet(false);
                            }
                        }
                        // The singleton is updated before dispatch, because the event reads
                        // userManager.userInfo rather than the local userInfo.
                        UserManager userManager = UserManager.SingletonHolder.instance;
                        userManager.setUserInfo(userInfo);
                        if (((FastLoginUserData) response.getData()).getIsNew()) {
                            AnalyticsReporter.onRegister(StringDecoder.decode("gsetu"));
                        }
                        String account = this.account;
                        Logger logger = Logger.INSTANCE;
                        Logger.log(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("og>o na SLticFnus-"));
                        LoginEventNotifier.dispatchUserEvent(4, true, isNew, userManager.userInfo, account);
                        String identityType = userInfo.getIdentityType();
                        if (identityType != null) {
                            // Matches the decoded identity type by its hash first.
                            switch (identityType.hashCode()) {
                                // Each case confirms with equals after the hash match, since
                                // distinct strings can share a hash; a mismatch breaks with no
                                // tracking.
                                case -1240244679:
                                    if (!identityType.equals(StringDecoder.decode("goloeg"))) {
                                        break;
                                    }
                                    AnalyticsTracker.track(StringDecoder.decode("ccikl"), StringDecoder.decode("ouccot_dnal"));
                                    break;
                                case 98708952:
                                    if (!identityType.equals(StringDecoder.decode("gsetu"))) {
                                        break;
                                    }
                                    // For this identity type, the tracked value depends on whether
                                    // the account was newly created.
                                    if (((FastLoginUserData) response.getData()).getIsNew()) {
                                        AnalyticsTracker.track(StringDecoder.decode("ccikl"), StringDecoder.decode("nte_euwsg"));
                                        break;
                                    }
                                    AnalyticsTracker.track(StringDecoder.decode("ccikl"), StringDecoder.decode("otl_eudsg"));
                                    break;
                                case 106642798:
                                    if (!identityType.equals(StringDecoder.decode("pnoeh"))) {
                                        break;
                                    }
                                    AnalyticsTracker.track(StringDecoder.decode("ccikl"), StringDecoder.decode("ouccot_dnal"));
                                    break;
                                case 497130182:
                                    if (!identityType.equals(StringDecoder.decode("faeoockb"))) {
                                        break;
                                    }
                                    AnalyticsTracker.track(StringDecoder.decode("ccikl"), StringDecoder.decode("ouccot_dnal"));
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The success path leaves through the outer label, bypassing all error
                        // reporting and returning Unit.
                        break done;
                    }
                    // A non-success response passes the server's own status and message to the
                    // callback.
                    LoginEventNotifier.notifyError(userCallback, response.getStatus(), response.getMsg(), this.account);
                    String msg = response.getMsg();
                    // A null server message is replaced before the toast, and the same value is
                    // sent to analytics.
                    if (msg == null) {
                        msg = StringDecoder.decode("");
                    }
                    kotlin.Lazy toast = ToastHelper.lazyInstance;
                    ToastHelper.show(msg);
                    // Status 4501 is reported through onLoginResult with a null user; every other
                    // status goes to onLoginFailed.
                    if (response.getStatus() != 4501) {
                        String account = this.account;
                        AnalyticsReporter.onLoginFailed(response.getStatus(), msg, account);
                        break done;
                    }
                    AnalyticsReporter.onLoginResult(null, this.account, response.getStatus());
                    break done;
                } catch (Exception e1) {
                    // Exceptions here include casts of the response or its data, which then go
                    // through the same failure path as request errors.
                    e = e1;
                }
            }
            // A cancelled login (a newer one replaced it) is no failure: the cancellation goes on.
            if (e instanceof java.util.concurrent.CancellationException) {
                throw (java.util.concurrent.CancellationException) e;
            }
            // Reached on any other exception from the request or the response handling; the
            // callback gets status 0 and analytics gets -1.
            LoginEventNotifier.notifyError(userCallback, 0, StringDecoder.decode("fia  oegonrtsrlr"), this.account);
            kotlin.Lazy toast = ToastHelper.lazyInstance;
            // This path shows a fixed resource string rather than any server text, because no
            // response message is available.
            ToastHelper.show(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jm7));
            // The exception's toString is the only detail passed to analytics.
            AnalyticsReporter.onLoginFailed(-1, e.toString(), this.account);
        }
        // Unit is returned on every completed path; only the suspension sentinel and the rethrown
        // cancellation leave differently.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh job through create, so it starts at label 0, and runs it
        // immediately with Unit as the initial result.
        return ((FastLoginJob) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object existing, kotlin.coroutines.Continuation<?> completion) {
        // Only account and callback are copied into the new job; the scope argument is unused and
        // the completion becomes its continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FastLoginJob(account, userCallback, (kotlin.coroutines.Continuation) completion);
    }

    public FastLoginJob(String account, LoginEventNotifier userCallback, kotlin.coroutines.Continuation<? super FastLoginJob> continuation) {
        // Arity 2 matches the Function2 shape (scope plus continuation) that invoke receives.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.account=account;this.userCallback=userCallback;
    }

}
