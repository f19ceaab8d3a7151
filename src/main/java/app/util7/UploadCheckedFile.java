/*
 * A coroutine body that PUTs a local file to the URL given in a check-upload response and reports
 * the result into a status LiveData. On HTTP 200 it hands the response, the file path and the
 * LiveData to UploadHelper.reportUploadSuccess. A missing file, any other status, an IOException
 * or a rejected URL all reach one failure path. That path switches to the main dispatcher and runs
 * FailureStatusEmitter on the same LiveData. create copies the captured fields into a fresh
 * instance, so each run starts at label 0.
 */
package app.util7;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.io.IOException;

import api.ApiResponse;
import app.core4.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import functions.CallbackTypes;
import app.ui12.ViewAndNetUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

// Uploads the prepared file to its upload URL and reports success,
// or emits an error status on the main thread on failure.
public final class UploadCheckedFile extends SuspendLambda implements CallbackTypes {
    public int label;
    /**
     * Its data must be non-null whenever the file exists, since its upload URL is read without a
     * check.
     */
    public final ApiResponse<CheckUpload> $uploadResult;
    public final File $file;
    public final MutableLiveData<UploadStatus> $statusSink;

    public UploadCheckedFile(ApiResponse<CheckUpload> apiResponse,
                             File file,
                             MutableLiveData<UploadStatus> statusSink,
                             Continuation<? super UploadCheckedFile> continuation) {
        super(2, (Continuation) continuation);
        this.$uploadResult = apiResponse;
        this.$file = file;
        this.$statusSink = statusSink;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadCheckedFile(this.$uploadResult, this.$file, this.$statusSink, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadCheckedFile) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // Resuming after the main-thread failure emission; any failure it carried is rethrown,
            // otherwise the upload is finished.
            if (label == 1) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(obj);
        CheckUpload checkUpload = this.$uploadResult.getData();
        File file = this.$file;
        String path = file.getAbsolutePath();
        // Rebuilt from the absolute path; if that is not an existing regular file, for example a
        // directory or a deleted file, no request is made and the failure status is emitted.
        File file2 = new File(path);
        if (file2.isFile()) {
            FileRequestBody fileRequestBody = new FileRequestBody(file2);
            Request.Builder builder = new Request.Builder();
            String urlPut = checkUpload.getUrlPut();
            // A null URL is swapped for a decoded fallback string so url() receives a non-null
            // value.
            if (urlPut == null) {
                urlPut = StringDecoder.decode("");
            }
            OkHttpClient client = ViewAndNetUtil.createHttpClient();
            // Perform the upload and branch on the status code; any IOException, or a URL that
            // url() rejects, is a failure.
            int code;
            // execute() blocks the current thread until the server answers, and try-with-resources
            // closes the response before the status code is inspected.
            try (Response response = client.newCall(builder.url(urlPut).put(fileRequestBody).build()).execute()) {
                code = response.code();
            }
            catch (IOException | IllegalArgumentException e) {
                // Zero is used as a status code that can never equal 200, so it routes to the
                // failure path.
                code = 0;
            }
            // Only exactly 200 counts as success; a server answering 201 or 204 still produces the
            // error status.
            if (code == 200) {
                Logger.INSTANCE.d(StringDecoder.decode("UitlldapUo"), StringDecoder.decode("uuoec dselpcad"));
                // Passes the field's own getPath(), not the absolute path used to build the
                // request.
                UploadHelper.reportUploadSuccess(this.$uploadResult, file.getPath(), this.$statusSink);
                return Unit.INSTANCE;
            }
        }
        // Shared failure path: switch to the main dispatcher and emit an error status.
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        CoroutineContext coroutineContext = MainDispatcherLoader.dispatcher;
        FailureStatusEmitter failureStatusEmitter = new FailureStatusEmitter(this.$statusSink, null);
        // Set before withContext so that, if it suspends, the resume enters the label 1 branch
        // instead of repeating the upload.
        this.label = 1;
        if (CoroutineLauncher.withContext(coroutineContext, failureStatusEmitter, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
