/*
 * Sends the content service's quitRealAnchor request with an empty form body and reports the
 * outcome on the view model. On success it posts TRUE to realNameRejected. On an unsuccessful
 * response it posts the server message to errorLiveData. Like the other loaders, label 0 sends the
 * request and label 1 resumes with the result. Exceptions are only logged, so neither stream
 * changes on that path.
 */
package app.upload4;

import app.api3.ContentApi;
import app.dispatch3.ErrorLog;
import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;

public final class FlagLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final ContentViewModel viewModel;

    public FlagLoadTask(ContentViewModel viewModel, kotlin.coroutines.Continuation<? super FlagLoadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The view model is the only captured value, so each new instance differs only in its
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FlagLoadTask(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlagLoadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ContentViewModel viewModel = this.viewModel;
        int label = this.label;
        // label 0 starts the request, label 1 resumes with its result
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        try {
            if (label == 0) {
                ContentApi contentApi = ServiceFactory.getService(ContentApi.class, true, true);
                this.label = 1;
                // The request carries no fields; the empty body from FormBodyHolder is the whole
                // payload.
                result = contentApi.quitRealAnchor(FormBodyHolder.getEmptyFormBody(), this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
            ApiResponse response = (ApiResponse) result;
            if (response.isSuccess()) {
                // Success always posts TRUE; the response data is never read.
                viewModel.realNameRejected.tc(Boolean.TRUE);
            } else {
                androidx.lifecycle.aeF_2<String> errorLiveData = viewModel.errorLiveData;
                String msg = response.getMsg();
                String message;
                // A null message is replaced by a fixed string so errorLiveData is never given
                // null.
                if (msg == null) {
                    message = StringDecoder.StringDecoder.decode("");
                } else {
                    message = msg;
                }
                errorLiveData.tc(message);
            }
        } catch (Exception e) {
            // Failures in the request or on resume end here and publish nothing to either live
            // data.
            LogModule.Logger logger = LogModule.Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("UestCeMtnndreool");
            ErrorLog.CameraErrorLogger.logError("qPeifrlraoou ieRre :ltr", new StringBuilder(), e, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
