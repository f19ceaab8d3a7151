/*
 * Runs one Google-account bind request as a coroutine body, calling AccountApi.bindGoogleAccount
 * with the captured user id, account name, bind type and device id. invokeSuspend is a state
 * machine keyed on label: entry 0 sends the request and may suspend, and the coroutine machinery
 * re-enters at 1 with the response. A success carrying a non-empty access token posts a PairHolder
 * of user id and token on EventBus. An error response shows the server message and reports a
 * sign-in error through GoogleSignInHelper on the top activity. Exceptions are logged and reported
 * through GoogleSignInHelper the same way.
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

import android.app.Activity;

import com.prirerex.lite.vibe.app.lib_commons.model.BindGoogleAccountResult;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi;
import app.core4.ActivityTracker;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.login.facebook.GoogleSignInHelper;
import app.model.data.PairHolder;

public final class BindGoogleAccount extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String bindType;

    public final String deviceId;

    public final String accountName;

    /**
     * Resume point: 0 before the request is sent, 1 while waiting for its response; invokeSuspend
     * writes it before suspending so that re-entry lands in the response branch.
     */
    public int label;

    public final String userId;

    /**
     * Arity 2 matches Function2 (scope plus continuation); the four strings are captured here and
     * copied into every instance that create builds.
     */
    public BindGoogleAccount(String userId, String accountName, String bindType, String deviceId, Continuation<? super BindGoogleAccount> commonRequestHandler) {
        super(2, (Continuation) commonRequestHandler);
        this.userId = userId;
        this.accountName = accountName;
        this.bindType = bindType;
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> commonRequestHandler) {
        return (Continuation<Unit>) (Continuation) new BindGoogleAccount(this.userId, this.accountName, this.bindType, this.deviceId, (Continuation) commonRequestHandler);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object commonRequestHandler) {
        return ((BindGoogleAccount) (Object) create((CoroutineScope) coroutineScope, (Continuation) commonRequestHandler)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Only states 0 and 1 are ever written, so any other value means an invalid resumption and
        // fails at once.
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            // On a fresh start obj is the Unit passed by invoke; throwOnFailure throws only when a
            // failed Result arrives.
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label == 0) {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                String str = this.userId;
                String str2 = this.accountName;
                String str3 = this.bindType;
                String str4 = this.deviceId;
                // Set before the call so that, if it suspends, the resumed invokeSuspend goes to
                // the else branch with the response in obj.
                this.label = 1;
                obj = accountApi.bindGoogleAccount(str, str2, str3, str4, this);
                // COROUTINE_SUSPENDED means the call will resume this continuation later;
                // returning it yields without running the response handling now.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // A failed request arrives here as a failed Result and is rethrown into the catch
                // below.
                ResultKt.throwOnFailure(obj);
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                String accessToken = ((BindGoogleAccountResult) apiResponse.getData()).getAccessToken();
                // Only a non-null, non-empty token is posted; a success with a null or zero-length
                // token finishes without any event or toast.
                if (!(accessToken == null || accessToken.length() == 0)) {
                    EventBus bus = EventBus.INSTANCE;
                    String str5 = this.userId;
                    String accessToken2 = ((BindGoogleAccountResult) apiResponse.getData()).getAccessToken();
                    // The token is read from the response a second time; the null fallback keeps
                    // PairHolder from receiving null.
                    if (accessToken2 == null) {
                        accessToken2 = StringDecoder.decode("");
                    }
                    EventBus.post(new PairHolder(str5, accessToken2));
                }
            } else {
                Lazy lazyValue = ToastHelper.instance;
                ToastHelper.show(apiResponse.getMsg());
                // The toast is shown in every case, but the sign-in error needs a foreground
                // activity and is skipped when ActivityTracker finds none.
                Activity activityFindTopActivityDefault2 = ActivityTracker.findTopActivityDefault(ActivityTracker.INSTANCE);
                if (activityFindTopActivityDefault2 != null) {
                    new GoogleSignInHelper(activityFindTopActivityDefault2).onSignInError(StringDecoder.decode("borrne_ird"));
                }
            }
        } catch (Exception e2) {
            // Catches failures from the request, from a rethrown Result and from response
            // handling; String.valueOf turns a null message into the text "null".
            Logger.ErrorLogger.e(StringDecoder.decode("AeopttnNmccIul"), String.valueOf(e2.getMessage()));
            Activity activityFindTopActivityDefault3 = ActivityTracker.findTopActivityDefault(ActivityTracker.INSTANCE);
            if (activityFindTopActivityDefault3 != null) {
                new GoogleSignInHelper(activityFindTopActivityDefault3).onSignInError(StringDecoder.decode("bedopxecinit_n"));
            }
        }
        return Unit.INSTANCE;
    }
}
