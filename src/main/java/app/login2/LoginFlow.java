/*
 * Runs a guest login as a coroutine state machine. It writes the account into a stats service,
 * calls guestLogin with the account and a resolved account id, and on success stores the returned
 * user info in the UserManager singleton and notifies the callback. On a failed response it first
 * shows any server message on the main dispatcher, then notifies failure and reports to analytics.
 * label holds the resume point: 0 on first entry, 1 after the network call, 2 after the message is
 * shown. result carries the failed response across that second suspension.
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.prirerex.lite.vibe.app.lib_commons.model.UserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.concurrent.CancellationException;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.analytics.ConfigBuilder;
import app.anchor.AnchorInfo;
import app.api3.AccountApi2;
import app.calltask.AccountIdResolver;
import app.core4.AppLog;
import app.core4.AppResources;
import app.core4.CodeMatcher;
import app.core4.ToastHelper;
import app.platform.Registry2;
import app.report2.AnalyticsReporter;
import app.stats4.StatsParams;
import user.UserManager;

public final class LoginFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String account;

    public final LoginEventNotifier callback;

    /**
     * Values other than 0, 1 and 2 throw IllegalStateException at the top of invokeSuspend.
     */
    public int label;

    /**
     * Set only just before suspending at label 2, because locals do not survive a suspension; it
     * is read back when the coroutine resumes there.
     */
    public ApiResponse result;

    public LoginFlow(String account, LoginEventNotifier callback, Continuation<? super LoginFlow> commonRequestHandler) {
        super(2, (Continuation) commonRequestHandler);
        this.account = account;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> commonRequestHandler) {
        // Builds a new instance with the same account and callback, so each run starts with label
        // 0 and no saved result.
        return (Continuation<Unit>) (Continuation) new LoginFlow(this.account, this.callback, (Continuation) commonRequestHandler);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object commonRequestHandler) {
        // The scope is only cast; Unit is passed as the initial result for label 0.
        return ((LoginFlow) (Object) create((CoroutineScope) coroutineScope, (Continuation) commonRequestHandler)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A suspend call that did not finish returns this sentinel, and returning it from here
        // suspends the coroutine.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1 && label != 2) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            // On first entry throwOnFailure rethrows if the start value carries a failure, before
            // any work is done.
            ResultKt.throwOnFailure(obj);
        }
        try {
            ApiResponse apiResponse;
            if (label == 2) {
                // Resumed after the server message was shown; go on with the failure handling.
                apiResponse = this.result;
                // On resume at label 2, obj is the result of withContext; a failure is rethrown
                // into the generic catch, which then reports -1 rather than the server status.
                ResultKt.throwOnFailure(obj);
            } else {
                if (label == 0) {
                    String str = this.account;
                    Lazy lazyValue = Registry2.lazyRegistry;
                    ConfigBuilder configBuilder = Registry2.getService(StringDecoder.decode("ggeluot_tuqessnier_"));
                    String strDecode = StringDecoder.decode("sneec");
                    // A null account is swapped for a decoded string only for the stats value;
                    // guestLogin still receives this.account unchanged.
                    if (str == null) {
                        str = StringDecoder.decode("");
                    }
                    ((StatsParams) configBuilder).set(strDecode, str);
                    ((StatsParams) configBuilder).commit();
                    AccountApi2 accountApi2 = ServiceFactory.getService(AccountApi2.class, true, true);
                    String str2 = this.account;
                    String accountID = AccountIdResolver.getAccountId();
                    // label is set before the call, so a suspended guestLogin resumes into the
                    // else branch with the response in obj.
                    this.label = 1;
                    obj = accountApi2.guestLogin(str2, accountID, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    // Resume at label 1: a failed network call rethrows here and ends in the
                    // generic catch.
                    ResultKt.throwOnFailure(obj);
                }
                apiResponse = (ApiResponse) obj;
                if (apiResponse.isSuccess()) {
                    UserData userData = (UserData) apiResponse.getData();
                    // z is true only when data is present and marks a new user; it is forwarded to
                    // dispatchUserEvent.
                    boolean z = userData != null && userData.getIsNew();
                    UserInfo userInfo = userData != null ? userData.getUserInfo() : null;
                    AnalyticsReporter.reportUserAction(userInfo, this.account, apiResponse.getStatus());
                    // Without user info the flow ends after reporting -1. The callback gets
                    // a failure notice on this path.
                    if (userInfo == null) {
                        LoginEventNotifier.notifyFailure(this.callback, -1, StringDecoder.decode(""), this.account);
                        AnalyticsReporter.reportFailure(-1, StringDecoder.decode("ulsrunel "), this.account);
                        return Unit.INSTANCE;
                    }
                    // userInfo is non-null here, so the data is too. The flag is set true when no
                    // gender edit is needed; it is set false only when an edit is needed, base
                    // info is unfinished, the user is not an anchor and hasAccess is false;
                    // otherwise it is left unchanged.
                    if (!((UserData) apiResponse.getData()).isNeedEditGender()) {
                        AnchorInfo.setPremiumNotified(true);
                    } else if (!userInfo.isBaseInfoFinish()) {
                        if (!AnchorInfo.isAnchor() && !CodeMatcher.hasAccess()) {
                            AnchorInfo.setPremiumNotified(false);
                        }
                    }
                    UserManager userManager = UserManager.SingletonHolder.instance;
                    // Stored before dispatchUserEvent, which receives the singleton's userInfo
                    // field and not the local.
                    userManager.setUserInfo(userInfo);
                    String str3 = this.account;
                    AppLog.logInfo(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("oo-t L nencu>uigGSs"));
                    LoginEventNotifier.dispatchUserEvent(0, true, z, userManager.userInfo, str3);
                    if (((UserData) apiResponse.getData()).getIsNew()) {
                        AnalyticsReporter.showMessage(StringDecoder.decode("gsetu"));
                    }
                    // Runs on every success path that has user info, after the event dispatch and
                    // the new-user message.
                    LoginEventNotifier.saveUserInfo(this.callback, userInfo, StringDecoder.decode("gigneLtuos"));
                    return Unit.INSTANCE;
                }
                String msg = apiResponse.getMsg();
                // With a null message there is no switch to the main dispatcher, and control falls
                // straight through to the failure notice below.
                if (msg != null) {
                    // Show the server message on the main thread first.
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    ErrorToast errorToast = new ErrorToast(msg, null);
                    // Saved before label becomes 2 so that the resume branch can read the response
                    // back.
                    this.result = apiResponse;
                    this.label = 2;
                    // If withContext finishes without suspending, execution continues below with
                    // the local apiResponse still set.
                    if (BuildersKt.withContext(mainDispatcher, errorToast, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
            // Reached after a failed response, either directly or after the message was shown; a
            // null message becomes a decoded string for the notifier.
            LoginEventNotifier loginEventNotifier2 = this.callback;
            int status = apiResponse.getStatus();
            String msg2 = apiResponse.getMsg();
            LoginEventNotifier.notifyFailure(loginEventNotifier2, status, msg2 == null ? StringDecoder.decode("") : msg2, this.account);
            // Status 4501 is reported as a user action with null user info; any other status goes
            // to reportFailure, e.g. status 500 with message "x" gives reportFailure(500, "x",
            // account).
            if (apiResponse.getStatus() != 4501) {
                String msg3 = apiResponse.getMsg() == null ? StringDecoder.decode("") : apiResponse.getMsg();
                String str4 = this.account;
                AnalyticsReporter.reportFailure(apiResponse.getStatus(), msg3, str4);
            } else {
                AnalyticsReporter.reportUserAction(null, this.account, apiResponse.getStatus());
            }
        } catch (CancellationException e1) {
            // Rethrown so that cancellation is not turned into a login failure by the generic
            // catch below.
            throw e1;
        } catch (Exception e) {
            // Any other exception, including one rethrown on resume, notifies -1 with an empty
            // message and shows a fixed string resource.
            LoginEventNotifier.notifyFailure(this.callback, -1, StringDecoder.decode(""), this.account);
            Lazy lazyValue2 = ToastHelper.instance;
            ToastHelper.show(AppResources.getString5(com.prirerex.lite.vibe.app.R.string.jm7));
            // The analytics message is the exception's toString, while the callback got an empty
            // decoded string.
            AnalyticsReporter.reportFailure(-1, e.toString(), this.account);
        }
        return Unit.INSTANCE;
    }
}
