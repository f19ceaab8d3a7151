/*
 * Sends a logout request as a coroutine, passing the user's token (or a decoded fallback when it
 * is null) and the captured string, then clears the callback's enabled flag. invokeSuspend sends
 * the request in state 0 and reads the response in state 1. The flag is cleared on a successful
 * response and on any exception, but stays as it was when the server answers with a failure.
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

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi2;
import app.core4.Logger;

public final class TokenUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginEventNotifier callback;

    /**
     * Resume point: 0 before the logout request, 1 waiting for its response.
     */
    public int label;

    public final String token;

    public final UserInfo userInfo;

    public TokenUpdate(UserInfo userInfo, String str, LoginEventNotifier loginEventNotifier, Continuation<? super TokenUpdate> commonRequestHandler) {
        super(2, (Continuation) commonRequestHandler);
        this.userInfo = userInfo;
        this.token = str;
        this.callback = loginEventNotifier;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> commonRequestHandler) {
        return (Continuation<Unit>) (Continuation) new TokenUpdate(this.userInfo, this.token, this.callback, (Continuation) commonRequestHandler);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object commonRequestHandler) {
        return ((TokenUpdate) (Object) create((CoroutineScope) coroutineScope, (Continuation) commonRequestHandler)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // The callback is read into a local once, because both the success path and the catch
        // write its enabled field.
        LoginEventNotifier loginEventNotifier = this.callback;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label == 0) {
                AccountApi2 accountApi2 = ServiceFactory.getService(AccountApi2.class, true, true);
                // userInfo is dereferenced without a check, so it must be non-null; only its token
                // gets the fallback.
                String token = this.userInfo.getToken();
                if (token == null) {
                    token = StringDecoder.decode("");
                }
                String str = this.token;
                // Set before the call so that a suspended request resumes in the else branch with
                // the response as obj.
                this.label = 1;
                obj = accountApi2.logout(token, str, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            // Only isSuccess is consulted; the response data is ignored.
            if (((ApiResponse) obj).isSuccess()) {
                loginEventNotifier.enabled = false;
            }
        } catch (Exception e2) {
            // Network errors and rethrown failed Results are logged and clear enabled exactly as a
            // success does.
            Logger.ErrorLogger.e(StringDecoder.decode("AeopttnNmccIul"), String.valueOf(e2.getMessage()));
            loginEventNotifier.enabled = false;
        }
        return Unit.INSTANCE;
    }
}
