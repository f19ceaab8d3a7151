/*
 * Runs as a coroutine body that PUTs a local file to the URL in the upload response data. It then
 * switches to the main dispatcher to run either a success or a failure handler. invokeSuspend is a
 * state machine keyed by label: state 0 performs the blocking upload, while states 1 and 2 mean a
 * handler was awaited and only need to check its result. create builds a fresh instance holding
 * the same response, path and callback id, so each start has its own label.
 */
package app.live;

import StringDecoder.StringDecoder;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;

import app.core4.Logger;

import app.ui12.ViewAndNetUtil;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将文件通过 PUT 上传到 getUrlPut() 返回的地址
 */
public final class FileUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Starts at 0 and is set to 1 or 2 before suspending, so a resumption skips the upload.
     */
    public int label;
    public final ApiResponse<CheckUpload> ossRes;
    public final String filePath;
    public final String callbackId;

    public FileUploader(ApiResponse<CheckUpload> ossRes, String filePath, String callbackId, Continuation<? super FileUploader> completion) {
        super(2, (Continuation) completion);
        this.ossRes = ossRes;
        this.filePath = filePath;
        this.callbackId = callbackId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FileUploader(this.ossRes, this.filePath, this.callbackId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is the scope and p2 the continuation. The body starts with Unit as its initial
        // result.
        return ((FileUploader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // Only 1 and 2 are valid resumption states, and any other value throws.
            if (label != 1 && label != 2) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resumption this rethrows any exception from the awaited handler; otherwise
            // execution falls through to return Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ApiResponse<CheckUpload> ossRes = this.ossRes;
            CheckUpload data = ossRes.getData();
            String filePath;
            File file = new File(filePath = this.filePath);
            // A missing path or a directory is not a file, so it goes straight to the failure
            // handler.
            boolean isFile = file.isFile();
            String callbackId = this.callbackId;
            // Breaking out of this labelled block skips the success path and runs the failure
            // handler below.
            upload: {
                if (isFile) {
                    FileRequestBody requestBody = new FileRequestBody(file);
                    Request.Builder builder = new Request.Builder();
                    String urlPut = data.getUrlPut();
                    // A null PUT URL is replaced by a fixed fallback string before the request is
                    // built.
                    Request req = builder.url(urlPut == null ? StringDecoder.decode("") : urlPut).put(requestBody).build();
                    OkHttpClient httpClient = ViewAndNetUtil.createHttpClient();
                    try {
                        // execute blocks the current thread, and try-with-resources closes the
                        // response. Only status 200 counts as success, so for example 201 or 204
                        // both take the failure path.
                        try (Response response = httpClient.newCall(req).execute()) {
                            if (response.code() != 200) {
                                break upload;
                            }
                        }
                    } catch (IOException ex) {
                        // This also catches the IOException rethrown by FileRequestBody.writeTo
                        // when the file cannot be read.
                        break upload;
                    }
                    Logger logger = Logger.logger;
                    Logger.log(StringDecoder.decode("msm-log"), StringDecoder.decode("uuoec dselpcad"));
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    UploadSuccessHandler successHandler = new UploadSuccessHandler(ossRes, filePath, callbackId, null);
                    // The label is set before calling withContext so that, if it suspends,
                    // resumption enters the label-1 branch instead of uploading again.
                    this.label = 1;
                    // If withContext finishes without suspending, the coroutine completes here
                    // directly.
                    if (BuildersKt.withContext(mainDispatcher, successHandler, this) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                }
            }
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            // The failure handler is given only the callback id, not the response or the path.
            UploadFailureHandler failureHandler = new UploadFailureHandler(callbackId, null);
            // Label 2 marks the awaited failure handler, and resumption in that state ends at the
            // final return.
            this.label = 2;
            if (BuildersKt.withContext(mainDispatcher, failureHandler, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
