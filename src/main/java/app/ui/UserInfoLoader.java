/*
 * Fetches the user's info from UserApi and, if the response reports success, switches to the main
 * dispatcher to apply it through UserPropertiesUpdater. The label field steps through three
 * states: 0 issues the request, 1 resumes with its response, and 2 resumes after the main-thread
 * update. An exception at any step is stored in failure and logged under a fixed tag instead of
 * being rethrown, so the coroutine always completes with Unit. A response that is not successful
 * is dropped without logging.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.api3.UserApi;
import api.gson.ServiceFactory;
import api.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Load user info for the other side.
 */
public final class UserInfoLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserProfileActivity host;
    public int label;

    public UserInfoLoader(UserProfileActivity host, Continuation<? super UserInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object continuation, Continuation<?> obj) {
        // The second parameter, named obj, is the continuation; the first is ignored.
        return (Continuation<Unit>) (Continuation) new UserInfoLoader(this.host, (Continuation) obj);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserInfoLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserProfileActivity userProfileActivity = this.host;
        Exception failure = null;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                    String source = StringDecoder.StringDecoder.decode("crapcelnea_el_eincx");
                    // Set before the request so that a suspended getUserInfo resumes into case 1
                    // with the response as obj.
                    this.label = 1;
                    obj = userApi.getUserInfo(source, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    // Also catches a failure thrown synchronously by getService or getUserInfo; it
                    // falls through to the logging step below.
                    failure = e;
                }
                break;
            case 1:
                try {
                    // Turns a failed request result into an exception so that it reaches the same
                    // logging path.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    failure = e;
                }
                break;
            case 2:
                try {
                    ResultKt.throwOnFailure(obj);
                    // A successful update ends here directly, skipping the response handling
                    // below.
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    failure = e;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (failure == null) {
            try {
                // A ClassCastException from this cast, or any error from isSuccess, is caught
                // below and logged like a network failure.
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse.isSuccess()) {
                    MainCoroutineDispatcher main = Dispatchers.getMain();
                    UserPropertiesUpdater updater = new UserPropertiesUpdater(userProfileActivity, apiResponse, null);
                    // Set to 2 before withContext, so a suspended update resumes into case 2 and
                    // does not re-run the response handling.
                    this.label = 2;
                    if (BuildersKt.withContext(main, updater, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
            } catch (Exception e) {
                failure = e;
            }
        }
        if (failure != null) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("UAfnotrecIs");
            // Errors are only logged here; nothing is reported back to host.
            ErrorLog.logError("e:", new StringBuilder(), failure, logger, tag);
        }
        return Unit.INSTANCE;
    }
}
