/*
 * Fetches a greeting phrase with three suggested users for the signed-in user's gender.
 * fetchGreeting is a suspend function run as a state machine, and its local FetchContinuation
 * keeps the label, response and user iterator across suspensions. It calls getGreetingFit when
 * CodeMatcher.hasAccess() is true and getGreetingCou otherwise. It validates the response,
 * completes each user through UserRepository2 in turn, then returns the GreetingData. A missing
 * profile or gender, an invalid response or a caught exception all give null; statuses 204 and 500
 * also store the current time in preferences.
 */
package app.call.message;

import com.prirerex.lite.vibe.app.lib_commons.model.GreetingData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.Iterator;
import java.util.List;

import app.api3.RecoApi;
import api.gson.ServiceFactory;
import prefs.PreferenceStore;
import api.ApiResponse;
import app.prefs3.AppPrefs;
import StringDecoder.StringDecoder;
import app.user3.UserManager;
import app.user3.UserRepository2;
import app.core4.CodeMatcher;
import app.core4.Logger;

public final class GreetingRepository {
    /**
     * Shared singleton; the class holds no state of its own.
     */
    public static final GreetingRepository INSTANCE = new GreetingRepository();

    // Loads the greeting for the current user's gender; null when it is missing or invalid.
    public final Object fetchGreeting(kotlin.coroutines.Continuation<? super GreetingData> continuation) {
        // Frame for one fetchGreeting call: response and iterator survive the user-completion
        // suspensions, and result holds the value delivered on resumption.
        final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public ApiResponse response;
            public Iterator iterator;
            public Object result;
            /**
             * Resume point: 1 after getGreetingCou, 2 after getGreetingFit, 3 inside the user
             * loop; the sign bit flags a resumption.
             */
            public int label;

            public FetchContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells fetchGreeting that this frame is resuming, so the
                // frame is reused rather than wrapped in a new one.
                label |= 0x80000000;
                return GreetingRepository.this.fetchGreeting(this);
            }
        }
        FetchContinuation cont;
        resolve: {
            // An incoming frame is reused only when it is a FetchContinuation with the sign bit
            // set; subtracting MIN_VALUE clears the bit, e.g. 0x80000003 becomes 3.
            if ((Object) continuation instanceof FetchContinuation) {
                cont = (FetchContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            // Any other continuation belongs to the caller, so a new frame is wrapped around it
            // and starts at label 0.
            cont = new FetchContinuation(continuation);
        }
        Object result = cont.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = cont.label;
        // data stays null and serves as the null return on every early exit and failure.
        GreetingData data = null;
        Throwable error;
        failed: {
            Iterator userIterator;
            ApiResponse response;
            saveUsers: {
                check: {
                    couResult: {
                        if (state != 0) {
                            if (state == 1) {
                                try {
                                    kotlin.ResultKt.throwOnFailure(result);
                                    break couResult;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            if (state != 2) {
                                if (state != 3) {
                                    // Only labels 0 to 3 are valid.
                                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                userIterator = cont.iterator;
                                response = cont.response;
                                try {
                                    kotlin.ResultKt.throwOnFailure(result);
                                    break saveUsers;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                kotlin.ResultKt.throwOnFailure(result);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            // This check is outside the try, so a failure delivered at the start
                            // propagates instead of being printed and turned into null.
                            kotlin.ResultKt.throwOnFailure(result);
                            UserProperties properties = UserManager.getUserProperties();
                            // No profile or no gender means no request is made and null is
                            // returned.
                            if (properties == null) {
                                return data;
                            }
                            String gender = properties.getGender();
                            if (gender == null) {
                                return data;
                            }
                            try {
                                // The gate picks the endpoint: without access it makes the Cou
                                // call (label 1), with access the Fit call (label 2); both take
                                // the gender.
                                if (!CodeMatcher.hasAccess()) {
                                    RecoApi recommendService = ServiceFactory.getApiService(RecoApi.class, true, true);
                                    cont.label = 1;
                                    result = recommendService.getGreetingCou(gender, cont);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    break couResult;
                                }
                                RecoApi recommendService = ServiceFactory.getApiService(RecoApi.class, true, true);
                                cont.label = 2;
                                result = recommendService.getGreetingFit(gender, cont);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        // Fit results reach here and Cou results take the block below; both are
                        // cast to ApiResponse for the same validity check.
                        try {
                            response = (ApiResponse) result;
                            break check;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        response = (ApiResponse) result;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // A usable greeting has a phrase and exactly three users.
                    if (response.isSuccess()) {
                        GreetingData greetingData = (GreetingData) response.getData();
                        String phrase;
                        if (greetingData != null) {
                            phrase = greetingData.getPhrase();
                        } else {
                            phrase = null;
                        }
                        if (phrase != null && phrase.length() != 0) {
                            GreetingData greetingData2 = (GreetingData) response.getData();
                            if (greetingData2 != null) {
                                List<UserInfo> users = greetingData2.getUsers();
                                // Only a list of exactly three users passes; e.g. two or four
                                // users fall through to the failure handling below even when a
                                // phrase is present.
                                if (users != null && users.size() == 3) {
                                    userIterator = ((GreetingData) response.getData()).getUsers().iterator();
                                    break saveUsers;
                                }
                            }
                        }
                    }
                    // Only for status 204 or 500 is the current time stored under a decoded key;
                    // this store's putLong takes the value before the key.
                    if (response.getStatus() == 204 || response.getStatus() == 500) {
                        PreferenceStore store = AppPrefs.getPrefs();
                        String key = StringDecoder.decode("g_trmieegneti");
                        store.putLong(System.currentTimeMillis(), key);
                    }
                    // Every invalid response is logged as a warning and returns null.
                    Logger.warn(StringDecoder.decode("GRrgypetonieiersto"), StringDecoder.decode("ceasie  egodnnctviitnahprrGDslaeke"));
                    return data;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // Users are completed one at a time. response and iterator are saved before each
                // call, so a suspended call resumes at label 3 and continues with the next user.
                while (userIterator.hasNext()) {
                    UserInfo userInfo = (UserInfo) userIterator.next();
                    UserRepository2 repository = UserRepository2.INSTANCE;
                    cont.response = response;
                    cont.iterator = userIterator;
                    cont.label = 3;
                    if (repository.completeUserInfo(userInfo, cont) == suspended) {
                        return suspended;
                    }
                }
                // The result of completeUserInfo is not read; once every user is processed, the
                // original GreetingData is returned.
                return (GreetingData) response.getData();
            } catch (Exception e) {
                error = e;
            }
        }
        // Failure path: the exception is printed and null is returned to the caller.
        error.printStackTrace();
        return data;
    }
}
