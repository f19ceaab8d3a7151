/*
 * Keeps the device's push token and registers it with the backend. fetchFcmToken asks Firebase
 * Messaging for a token and hands the answer to TokenCompleteListener. That listener launches
 * TokenUploadCoroutine, which calls registerToken. registerToken is a hand-written coroutine state
 * machine: it stores the token in the shared volatile field, calls the token API's
 * subscribeFcmTopic, may suspend, and then logs the response. The enabled flag is read once when
 * the class loads and gates both fetching and registering.
 */
package app.push;

import kotlin.Unit;
import kotlin.ResultKt;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import api.gson.ServiceFactory;

import app.api3.FcmTokenApi;
import app.config15.ConfigReader;
import app.service.ServiceLocator;
import app.call5.LogHelper;
import app.core4.Logger;

import com.google.firebase.messaging.FirebaseMessaging;

public final class PushTokenManager {
    public static final PushTokenManager INSTANCE = new PushTokenManager();
    /**
     * Read from ConfigReader during class initialisation, so a later config change is not seen in
     * this process.
     */
    public static final boolean enabled = ((ConfigReader) ServiceLocator.get(ConfigReader.class)).pushEnabled();
    /**
     * Written here and by TokenCompleteListener. Volatile so a write from either one is visible to
     * readers on other threads.
     */
    public static volatile String token = StringDecoder.decode("");

    public static void fetchFcmToken() {
        if (!enabled) return;
        // Asynchronous: this returns at once, and the outcome arrives in
        // TokenCompleteListener.onComplete.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener());
    }

    // Coroutine state machine: label 0 stores the token and starts the request, label 1 resumes with its response.
    public static final Object registerToken(PushTokenManager pushTokenManager, String newToken, kotlin.coroutines.Continuation continuation) {
        FcmRegisterContinuation frame;
        resume:
        {
            if (continuation instanceof FcmRegisterContinuation) {
                frame = (FcmRegisterContinuation) continuation;
                int label = frame.label;
                // Only FcmRegisterContinuation.invokeSuspend sets this bit. Clearing it restores
                // the saved label, e.g. 0x80000001 - MIN_VALUE = 1.
                if ((label & Integer.MIN_VALUE) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            // First entry, e.g. called from TokenUploadCoroutine: wrap the caller's continuation
            // so the caller is resumed when this function finishes.
            frame = new FcmRegisterContinuation(pushTokenManager, continuation);
        }
        Object result = frame.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Object outcome;
        done:
        {
            Throwable error;
            failed:
            {
                // Label 1 means subscribeFcmTopic suspended and its result was just delivered. A
                // failed result is rethrown and sent to the failure branch.
                if (label != 0) {
                    if (label != 1) {
                        // Only labels 0 and 1 are ever produced by this state machine.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    // With push disabled, the token is reset to the same decoded default used at
                    // class load, and nothing is sent.
                    if (!enabled) {
                        token = StringDecoder.decode("");
                        return Unit.INSTANCE;
                    }
                    // Stored before the request, so the token is kept even if the API call fails.
                    token = newToken;
                    try {
                        FcmTokenApi api = ServiceFactory.getService(FcmTokenApi.class, true, true);
                        // Must be set before the call: if the call suspends, the resume enters the
                        // label 1 branch with the response.
                        frame.label = 1;
                        result = api.subscribeFcmTopic(newToken, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                }
                // Reached both when the call returned directly and after a resume. A result that
                // is not an ApiResponse fails the cast and is handled like any other error.
                try {
                    ApiResponse apiResponse = (ApiResponse) result;
                    Logger.log(StringDecoder.decode("dCqHceeF-Mpf-lmr"), StringDecoder.decode("socisb mct:eneus tsku") + apiResponse.isSuccess());
                    outcome = Unit.INSTANCE;
                    break done;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // Errors from the call, the resume or the logging are wrapped here rather than thrown.
            outcome = new kotlin.Result.Failure(error);
        }
        // Errors caught above are only logged and Unit is returned, so they do not reach the
        // caller.
        Throwable failure = ComposeTypes.Result.exceptionOrNull(outcome);
        if (failure != null) {
            LogHelper.logError("solt:eman tkfbu ii", new StringBuilder(), failure, Logger.ErrorLogger, StringDecoder.decode("dCqHceeF-Mpf-lmr"));
        }
        return Unit.INSTANCE;
    }
}
