/*
 * Sends an empty form to ContentApi.joinRealAnchor and records the outcome on the
 * ContentViewModel. A successful response sets realNamePassed to true; any other response puts its
 * message into errorLiveData, or a default string when the message is null. label 0 starts the
 * request and label 1 resumes with its result. Exceptions from either stage, or from reading the
 * response, are kept in error and only logged, so in that case the view model gets no update.
 */
package app.upload4;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import app.api3.ContentApi;
import app.core4.LogLevel;
import app.dispatch3.CameraErrorLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuccessCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ContentViewModel viewModel;

    public SuccessCheckTask(ContentViewModel contentViewModel, Continuation<? super SuccessCheckTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuccessCheckTask(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuccessCheckTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error = null;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            try {
                ContentApi contentApi = ServiceFactory.getService(ContentApi.class, true, true);
                // Set before the call so that a suspended request resumes in the i == 1 branch
                // with the response in result.
                this.label = 1;
                result = contentApi.joinRealAnchor(FormBodyHolder.getEmptyFormBody(), this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e3) {
                error = e3;
            }
        } else if (i == 1) {
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e5) {
                error = e5;
            }
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (error == null) {
            try {
                ApiResponse apiResponse = (ApiResponse) result;
                if (apiResponse.isSuccess()) {
                    // Only true is ever written here; a failed response does not reset
                    // realNamePassed to false.
                    this.viewModel.realNamePassed.tc(Boolean.TRUE);
                } else {
                    String msg = apiResponse.getMsg();
                    // errorLiveData always receives a non-null value, because a null server
                    // message is replaced by a default string.
                    this.viewModel.errorLiveData.tc(msg == null ? StringDecoder.StringDecoder.decode("") : msg);
                }
            } catch (Exception e6) {
                error = e6;
            }
        }
        if (error != null) {
            // Logs with LogLevel.ERROR whether the exception came from the request or from
            // handling its response.
            CameraErrorLogger.log("jPeifrlraooo ieRre :lnr", new StringBuilder(), error, LogLevel.ERROR, StringDecoder.StringDecoder.decode("UestCeMtnndreool"));
        }
        return Unit.INSTANCE;
    }
}
