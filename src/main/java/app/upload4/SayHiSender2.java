/*
 * Sends a greeting to targetId and reports the outcome through UserProfileViewModel. The view
 * model's isRefreshing flag lets only one send run at a time: a launch that finds it set returns
 * at once. Every parsed response is reported through reportError. Then a status-specific code is
 * posted to errorMessage: one for success, one each for status 0 and status 4061, and one for any
 * other status. An exception in the request or in handling logs the error, reports status -100 and
 * passes a code to errorMessage's tc. Both the normal and the error paths clear isRefreshing at
 * the end.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData;

import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.AccountApi;
import app.core4.Logger;
import app.greeting.TokenSource;
import app.text.LogChain;
import app.util7.GreetingHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SayHiSender2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Id of the user being greeted, sent to the API and then to GreetingHelper on success.
     */
    public final String targetId;
    public int label;
    public final UserProfileViewModel viewModel;

    public SayHiSender2(UserProfileViewModel viewModel, String targetId, Continuation<? super SayHiSender2> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SayHiSender2(this.viewModel, this.targetId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SayHiSender2) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String targetId = this.targetId;
        UserProfileViewModel viewModel = this.viewModel;
        done:
        {
            Exception error;
            failed:
            {
                // Label 1 means the API call resumed this object with its response; any other
                // nonzero label throws.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        // a greeting is already being sent
                        if (viewModel.isRefreshing) {
                            return Unit.INSTANCE;
                        }
                        // Set before the request and cleared only after the done block, so a
                        // second launch during the network call returns early without sending.
                        viewModel.isRefreshing = true;
                        AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                        // The same FromHome token source is also passed to
                        // GreetingHelper.sendGreeting after a success.
                        String str = TokenSource.FromHome.getValue();
                        int hasPurchased = GreetingHelper.hasPurchased();
                        // Set before the call so that resumption takes the label-1 branch and
                        // reads the response from result.
                        this.label = 1;
                        result = accountApi.sendGreeting(str, targetId, hasPurchased, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                ApiResponse apiResponse;
                boolean isSuccess;
                try {
                    apiResponse = (ApiResponse) result;
                    String currentUserId = viewModel.currentUserId;
                    int status = apiResponse.getStatus();
                    // Reported for every response, successful or not, with its status and server
                    // message.
                    UserProfileViewModel.reportError(viewModel, currentUserId, new Integer(status), apiResponse.getMsg());
                    isSuccess = apiResponse.isSuccess();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                MutableLiveData<String> mutableLiveData = viewModel.errorMessage;
                try {
                    if (isSuccess) {
                        String content = ((SayHiData) apiResponse.getData()).getContent();
                        // A null content is never passed on; a decoded constant takes its place.
                        GreetingHelper.sendGreeting(targetId, content == null ? StringDecoder.StringDecoder.decode("") : content, TokenSource.FromHome);
                        mutableLiveData.postValue(StringDecoder.StringDecoder.decode("success"));
                        break done;
                    }
                    // Among unsuccessful responses, statuses 0 and 4061 each get their own info
                    // log and code. Any other status is logged as an error with the server
                    // message.
                    if (apiResponse.getStatus() == 0) {
                        Logger logger = Logger.INSTANCE;
                        Logger.info(StringDecoder.StringDecoder.decode("UVoMenIsfr"), StringDecoder.StringDecoder.decode("st Ghn dsedsgnanereie"));
                        mutableLiveData.postValue(StringDecoder.StringDecoder.decode("ha_nesds"));
                        break done;
                    }
                    if (apiResponse.getStatus() == 4061) {
                        Logger logger = Logger.INSTANCE;
                        Logger.info(StringDecoder.StringDecoder.decode("UVoMenIsfr"), StringDecoder.StringDecoder.decode("stietndigerilne Gm"));
                        mutableLiveData.postValue(StringDecoder.StringDecoder.decode("limti"));
                        break done;
                    }
                    Logger.INSTANCE.e(StringDecoder.StringDecoder.decode("UVoMenIsfr"), StringDecoder.StringDecoder.decode("stle:ndagerifne Gi") + apiResponse.getMsg());
                    mutableLiveData.postValue(StringDecoder.StringDecoder.decode("nekr_rwtroe"));
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached from any caught exception: the resume check at label 1, the request, or the
            // response handling.
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("UVoMenIsfr");
            LogChain.withError("steenircdxGti oe p:eengn", new StringBuilder(), error, logger, tag);
            viewModel.errorMessage.tc(StringDecoder.StringDecoder.decode("nekr_rwtroe"));
            // -100 marks a client-side exception rather than a server status, and the exception
            // message replaces the server message.
            UserProfileViewModel.reportError(viewModel, viewModel.currentUserId, new Integer(-100), error.getMessage());
        }
        // Skipped by the early return above, which never set the flag, and by the suspension
        // return, which leaves it set until the send finishes.
        viewModel.isRefreshing = false;
        return Unit.INSTANCE;
    }
}
