/*
 * Static helpers on the AppSession singleton that reset a signed-in session and run startup work.
 * clearCaches empties in-memory guide and blocked-user collections and starts two background
 * cleanup coroutines. initFacebookSdk and clearUserData reset the Facebook login and stored
 * values, and postIfReady posts a request to the main thread. launchTask and delayedRetry run
 * coroutine work: launchTask returns a Deferred, and delayedRetry is a suspending function whose
 * paused state lives in a DelayedRetryContinuation. Each helper takes the session as its first
 * argument, and the getClass() call makes a null session throw NullPointerException.
 */
package app.call.message;


import android.app.Activity;

import app.context5.App;
import app.core4.ActivityTracker;
import app.core4.AppLog;
import app.core4.Logger;
import app.dispatch2.DispatchRunnable;
import app.flow.AppScope;
import app.login.facebook.FacebookLogin;
import app.login.facebook.FacebookSdkInitListener;
import app.ui12.FeatureFlags;
import app.util.log.LogHelper;
import decoration.DecorationStore;

public final class AppSession {
    /**
     * Read by postIfReady and never written in this class, so it stays false until other code sets
     * it.
     */
    public static boolean initialized;
    public static final AppSession INSTANCE = new AppSession();

    /**
     * The four collections are cleared synchronously, but the two launched coroutines run on
     * GlobalScope and are not awaited, so the method returns before the table and database cleanup
     * finish.
     */
    public static final void clearCaches(AppSession session) {
        session.getClass();
        GuideType.INSTANCE.getClass();
        GuideType.guideMap.clear();
        GuideType.guideList.clear();
        GuideType.guideSet.clear();
        kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
        StringDecoder.CoroutineLauncher.launch(scope, null, null, new ClearTableCoroutine(2, null), 3);
        callbacks.MessageCallbacks.INSTANCE.getClass();
        callbacks.MessageCallbacks.blockedUsers.clear();
        StringDecoder.CoroutineLauncher.launch(scope, null, null, new DatabaseCleanupTask(2, null), 3);
    }

    /**
     * Does nothing when no top activity is found. Otherwise it resets FacebookLogin.profileSent,
     * then either initializes the SDK or, if it is already initialized, logs out the current
     * LoginManager session.
     */
    public static final void initFacebookSdk(AppSession session) {
        session.getClass();
        Activity activity = ActivityTracker.findTopActivityDefault(ActivityTracker.INSTANCE);
        if (activity != null) {
            FacebookLogin login = new FacebookLogin(activity);
            FacebookLogin.profileSent = false;
            if (!com.facebook.FacebookSdk.isInitialized()) {
                if (login.activity != null) {
                    // login.accessToken is passed as the application id and login.userId as the
                    // client token, in that order; both must be set before sdkInitialize.
                    com.facebook.FacebookSdk.setApplicationId(login.accessToken);
                    com.facebook.FacebookSdk.setClientToken(login.userId);
                    try {
                        // A failure during initialization is logged and swallowed, so the caller
                        // carries on with the SDK uninitialized.
                        com.facebook.FacebookSdk.sdkInitialize(login.activity.getApplicationContext(), new FacebookSdkInitListener());
                    } catch (Throwable e1) {
                        AppLog.logException(e1);
                    }
                }
            } else {
                com.facebook.login.LoginManager manager = com.facebook.login.LoginManager.getInstance();
                if (manager != null) {
                    manager.logOut();
                }
            }
        }
    }

    /**
     * Overwrites two stored entries: the first key gets the decoded value and the second key gets
     * 0L.
     */
    public static final void clearUserData(AppSession session) {
        session.getClass();
        new DecorationStore().decorations = null;
        FeatureFlags.KvStore instance = FeatureFlags.KvStore.instance;
        String key = StringDecoder.StringDecoder.decode("uspsnrppra_aoea_lecrenae");
        String value = StringDecoder.StringDecoder.decode("");
        instance.getClass();
        FeatureFlags.KvStore.putValue(value, key);
        String key2 = StringDecoder.StringDecoder.decode("ce_nesetrme_e_urnwaaqxatmieg_d_tr");
        FeatureFlags.KvStore.putValue(0L, key2);
    }

    /**
     * Logs the current initialized flag, then hands the request to the main-thread handler only
     * when initialized is false. Otherwise the request is dropped without being run.
     */
    public static final void postIfReady(AppSession session, UpdateResult request) {
        session.getClass();
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.StringDecoder.decode("AshripeootutRy");
        app.upload4.Analytics.logEvent(new StringBuilder().append(StringDecoder.StringDecoder.decode("dtaPosilSauL-rqtona =egHgomgt")), AppSession.initialized, tag);
        if (!AppSession.initialized) {
            App.mainHandler.post(new DispatchRunnable(request, 4));
        }
    }

    /**
     * Starts AuditScene for taskName on the application scope using the IO dispatcher and returns
     * the Deferred at once. The caller awaits it to get a Result<Unit>.
     */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.Deferred<kotlin.Result<kotlin.Unit>> launchTask(AppSession session, String taskName) {
        session.getClass();
        return (kotlinx.coroutines.Deferred<kotlin.Result<kotlin.Unit>>) (kotlinx.coroutines.Deferred) StringDecoder.CoroutineLauncher.async(AppScope.appScope, kotlinx.coroutines.Dispatchers.getIO(), new AuditScene(taskName, null, null), 2);
    }

    // Runs the logout task with a 4 s timeout and logs whether it succeeded.
    public static final Object delayedRetry(AppSession session, kotlin.coroutines.Continuation completion) {
        session.getClass();
        DelayedRetryContinuation cont;
        // A resumed call arrives with its own continuation, and that continuation's high bit is
        // set by DelayedRetryContinuation.invokeSuspend. Clearing the bit recovers the state
        // label, so 0x80000001 becomes 1. Any other completion gets a fresh continuation that
        // wraps it.
        reuse: {
            if (completion instanceof DelayedRetryContinuation) {
                cont = (DelayedRetryContinuation) completion;
                int resultFlags = cont.resultFlags;
                if ((resultFlags & 0x80000000) != 0) {
                    cont.resultFlags = resultFlags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            cont = new DelayedRetryContinuation(session, completion);
        }
        Object result = cont.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object outcome = suspended;
        int state = cont.resultFlags;
        done: {
            Throwable error;
            failed: {
                // State 0 is the first entry and state 1 is a resume after the timed logout; any
                // other value means a corrupt resume and throws.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        kotlin.ResultKt.throwOnFailure(result);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(result);
                    try {
                        NimLogout logout = new NimLogout(2, null);
                        // The label must be 1 before the suspending call, so a later resume enters
                        // the state-1 branch instead of starting the logout again.
                        cont.resultFlags = 1;
                        // NimLogout gets 4000 ms. If it suspends, the marker is returned to the
                        // caller. If it throws, including when the timeout expires, the error
                        // becomes a Result.Failure below instead of propagating.
                        if (kotlinx.coroutines.TimeoutKt.withTimeout(4000L, logout, cont) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    outcome = kotlin.Unit.INSTANCE;
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            outcome = new kotlin.Result.Failure(error);
        }
        // Logs with the success or failure word chosen by the outcome. The method returns Unit on
        // success or a Result.Failure that holds the error.
        String tag = StringDecoder.StringDecoder.decode("AshripeootutRy");
        Logger logger = Logger.ErrorLogger;
        LogHelper.appendAndSend(new StringBuilder().append(StringDecoder.StringDecoder.decode("lmooNtgiu")).append(' '),
                StringDecoder.StringDecoder.decode(!(outcome instanceof kotlin.Result.Failure) ? "succeed" : "fieadl"), logger, tag);
        return outcome;
    }
}
