/*
 * Coordinates every third-party and token login through one shared instance held by AuthHolder.
 * Each entry point first calls ensureState, then passes the shared LoginEventNotifier into a
 * coroutine that does the work and reports back through it. Most paths cancel the job stored in
 * notifier.job and store the new one, so only the latest login keeps running. Listeners are held
 * separately, deduplicated and exposed read-only through getEnabled.
 */
package app.login.facebook;

import kotlin.Lazy;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CompletableJob;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.text.TextUtils;

import app.analytics.ConfigBuilder;
import app.core4.Logger;
import app.calltask.AccountIdResolver;
import app.login2.LoginEventNotifier;
import app.login2.LoginExceptionHandler;
import app.login2.TokenUpdate;
import app.login2.ThirdLoginResult;
import app.login2.ThirdPartyLogin;
import app.login2.ThirdPartyLoginCoroutine;
import app.login2.TimerHolder;
import app.login2.FastLoginJob;
import app.login2.LoginFlow;
import app.platform.Registry2;
import app.stats4.StatsParams;
import user.UserManager;

import com.prirerex.ext.model.ThirdInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import player.LoginListener;

public final class ThirdPartyAuth {
    /**
     * Created on first use by ensureState; every public login method calls ensureState first, so
     * later code can read it without a null check.
     */
    public LoginEventNotifier authState;
    /**
     * Raw list, null until the first non-null addListener call.
     */
    public ArrayList listeners;

    public static final class AuthHolder {
        /**
         * Built once when AuthHolder is first initialized, so every caller shares the same
         * listeners and notifier.
         */
        public static final ThirdPartyAuth instance = new ThirdPartyAuth();

        /** The same instance, as the login presenter asks for it. */
        public static ThirdPartyAuth getInstance() {
            return instance;
        }
    }

    public final void ensureState() {
        if (this.authState == null) {
            this.authState = new LoginEventNotifier();
        }
    }

    /**
     * The registered login listeners, as LoginEventNotifier hands each result to them (empty before
     * the first addListener).
     */
    public final List<LoginListener> getEnabled() {
        return this.listeners == null ? Collections.<LoginListener>emptyList() : this.listeners;
    }

    /**
     * Readies the login state before a sign-in hands its credential to a background login
     * (GoogleSignInHelper.submitCredential calls it before launching loginWithThirdParty).
     */
    public final void prepareLogin() {
        ensureState();
    }

    /**
     * Ignores null and any listener already present by equals, so each listener is added at most
     * once, in first-added order.
     */
    public final void addListener(LoginListener loginListener) {
        if (loginListener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        if (this.listeners.contains(loginListener)) {
            return;
        }
        this.listeners.add(loginListener);
    }

    public final void loginWithToken(String str) {
        ensureState();
        LoginEventNotifier notifier = this.authState;
        // Runs FastLoginJob on the IO dispatcher in GlobalScope; the cancel happens after the
        // launch, so the new job is never the one cancelled.
        Job launchedJob = CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new FastLoginJob(str, notifier, null), 2);
        // Only the latest request keeps running
        Job previous = notifier.job;
        if (previous != null) {
            previous.cancel(null);
        }
        notifier.job = launchedJob;
    }

    public final void registerWithToken(String str) {
        ensureState();
        LoginEventNotifier notifier = this.authState;
        // Uses the same replace-the-previous-job pattern as loginWithToken, but runs LoginFlow
        // instead.
        Job launchedJob = CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new LoginFlow(str, notifier, null), 2);
        Job previous = notifier.job;
        if (previous != null) {
            previous.cancel(null);
        }
        notifier.job = launchedJob;
    }

    public final void reportThirdInfo(ThirdInfo thirdInfo, String str) {
        if (thirdInfo == null) {
            return;
        }
        ensureState();
        LoginEventNotifier notifier = this.authState;
        String loginType = thirdInfo.getLoginType();
        String credential = thirdInfo.getCredential();
        String accountId = thirdInfo.getAccountId();
        Logger logger = Logger.instance;
        Logger.trace(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("tigniLdhor"));
        // True for a null or empty credential, and reported as the string form of the boolean.
        boolean noCredential = credential == null || credential.length() == 0;
        Lazy lazyValue = Registry2.lazyRegistry;
        // The returned builder is cast to StatsParams below; the four parameters are reported on
        // every call, whether or not a login starts.
        ConfigBuilder configBuilder = Registry2.getService(StringDecoder.decode("tgeluot_dhqesrniir_"));
        String key = StringDecoder.decode("su_pybet");
        StatsParams statsParams = (StatsParams) configBuilder;
        statsParams.put(key, loginType);
        statsParams.put(StringDecoder.decode("tekno"), String.valueOf(noCredential));
        statsParams.put(StringDecoder.decode("dnetdlcii_"), AccountIdResolver.getAccountId());
        // A null source is replaced by a decoded constant, because the stats parameter needs a
        // value.
        statsParams.put(StringDecoder.decode("sneec"), str == null ? StringDecoder.decode("") : str);
        statsParams.report();
        // The login starts only when login type, credential and account id are all non-empty;
        // otherwise the call only reports stats.
        if (!TextUtils.isEmpty(loginType) && !TextUtils.isEmpty(credential) && !TextUtils.isEmpty(accountId)) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // Unlike the other paths, this builds a fresh scope from the IO dispatcher, a new
            // SupervisorJob and a LoginExceptionHandler, so failures of this coroutine go to that
            // handler with the login type, source, notifier and info.
            CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
            Job launchedJob = CoroutineLauncher.launch(
                    CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(dispatcher, supervisor)
                            .plus(new LoginExceptionHandler(loginType, str, notifier, thirdInfo))),
                    null, null,
                    new ThirdPartyLoginCoroutine(loginType, str, notifier, credential, accountId, thirdInfo, null), 3);
            Job previous = notifier.job;
            if (previous != null) {
                previous.cancel(null);
            }
            notifier.job = launchedJob;
        }
    }

    /**
     * Acts once per notifier: enabled is set to true here and never cleared in this class, and
     * nothing happens without a current userInfo.
     */
    public final void checkLoginState(String str) {
        ensureState();
        LoginEventNotifier notifier = this.authState;
        UserManager userManager = UserManager.Holder.instance;
        UserInfo userInfo = userManager.userInfo;
        if (userInfo != null && !notifier.enabled) {
            notifier.enabled = true;
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // TokenUpdate receives the userInfo read above, so clearing the user manager's copy
            // afterwards does not affect the launched coroutine.
            CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, new TokenUpdate(userInfo, str, notifier, null), 2);
            TimerHolder.state.reset();
            userManager.setUserInfo(null);
        }
    }

    /**
     * Needs str, str2 and str3 to be non-empty, or it launches nothing; z picks between the two
     * coroutines.
     */
    public final void submitCredentials(String str, boolean z, String str2, String str3, String str4, String str5) {
        ensureState();
        GlobalScope scope = GlobalScope.INSTANCE;
        if (z) {
            LoginEventNotifier notifier = this.authState;
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // This job is not stored in notifier.job, so it neither cancels an earlier login
                // nor gets cancelled by a later one.
                CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, new ThirdPartyLogin(notifier, str2, str, str3, str5, null), 2);
            }
        } else {
            LoginEventNotifier notifier = this.authState;
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The non-z path uses str4 instead of str5 and replaces any previous job, like the
                // other login methods.
                Job launchedJob = CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, new ThirdLoginResult(notifier, str, str4, str2, str3, null), 2);
                Job previous = notifier.job;
                if (previous != null) {
                    previous.cancel(null);
                }
                notifier.job = launchedJob;
            }
        }
    }
}
