/*
 * Publishes a failed upload status when the server answered the upload check with an unsuccessful
 * response. UploadFileJob runs it through withContext on the main dispatcher once checkUpload
 * returns a response whose isSuccess is false. The status text is a fixed prefix followed by the
 * response's message.
 */
package app.util7;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import api.ApiResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FailedResultStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResponse<CheckUpload> response;
    public final MutableLiveData<UploadStatus> statusLiveData;

    public FailedResultStatus(MutableLiveData<UploadStatus> mutableLiveData, ApiResponse<CheckUpload> apiResponse, Continuation<? super FailedResultStatus> continuation2) {
        super(2, (Continuation) continuation2);
        this.statusLiveData = mutableLiveData;
        this.response = apiResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Copies both captured values into a fresh instance; the scope argument plays no part.
        return (Continuation<Unit>) (Continuation) new FailedResultStatus(this.statusLiveData, this.response, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FailedResultStatus) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        UploadStatus uploadStatus;
        String text;

        // This uses string concatenation rather than concat, so a null message from the response
        // appears as the text null instead of throwing.
        text = StringDecoder.StringDecoder.decode("uadolaf:l pi") + response.getMsg();

        // The false flag marks a failed upload. The other arguments are the same ones
        // ExceptionStatus and MissingFileStatus pass.
        uploadStatus = new UploadStatus(
                false,
                text,
                null,
                null,
                12,
                null
        );

        // This runs on the main thread because the caller switches to the main dispatcher, as
        // LiveData.setValue requires.
        statusLiveData.setValue( uploadStatus );
        return Unit.INSTANCE;
    }
}
