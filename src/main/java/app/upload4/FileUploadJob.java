/*
 * Uploads a local file with an HTTP PUT to the address returned by an earlier upload check,
 * running as a two-state coroutine body. On its first run it sends the file. On a 200 reply it
 * logs, records an analytics event with the media type and size, and posts a one-attachment
 * content item to the view model's uploadedContent. If the path is not a regular file, the call
 * throws an IOException or the reply is not 200, it runs UploadFailureJob on the main dispatcher
 * and resumes in state 1 only to finish.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;

import api.ApiResponse;
import app.analytics4.EventBuilder;
import app.core4.LogModule;
import app.dispatch2.ImageCaptureUtils;
import StringDecoder.StringDecoder;
import app.ui12.ViewAndNetUtil;
import log.api.Analytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FileUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before the first run, 1 once the failure handler has been started on the
     * main dispatcher; any other value is rejected with an IllegalStateException.
     */
    public int state;
    public final LoginViewModel uploader;
    public final ApiResponse<CheckUpload> checkResult;
    public final String filePath;
    public final String mediaType;
    public final long fileSize;

    public FileUploadJob(LoginViewModel $uploader, ApiResponse<CheckUpload> $checkResult, String $filePath, String $mediaType, long $fileSize, Continuation<? super FileUploadJob> $completion) {
        super(2, (Continuation) $completion);

        this.uploader = $uploader;
        this.checkResult = $checkResult;
        this.filePath = $filePath;
        this.mediaType = $mediaType;
        this.fileSize = $fileSize;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Builds a fresh instance carrying the same captured upload values, bound to the new
        // completion, so each launch starts again from state 0.
        return (Continuation<Unit>) (Continuation) new FileUploadJob(this.uploader, this.checkResult, this.filePath, this.mediaType, this.fileSize, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates the instance for this scope and runs its body at once; the Unit argument only
        // serves as the start value.
        return ((FileUploadJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resuming after the failure handler: this only rethrows an error it may have
            // delivered, then returns Unit.
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            ApiResponse<CheckUpload> checkResult = this.checkResult;
            CheckUpload data = checkResult.getData();
            LoginViewModel uploader = this.uploader;
            String path;
            File file = new File(path = this.filePath);
            // Each failure case breaks out of this block to reach the failure handler below, while
            // success returns from inside it.
            failed: {
                if (file.isFile()) {
                    app.live.FileRequestBody body = new app.live.FileRequestBody(file);
                    Request.Builder builder = new Request.Builder();
                    String urlPut = data.getUrlPut();
                    Request uploadRequest = builder.url(urlPut == null ? StringDecoder.decode("") : urlPut).put(body).build();
                    OkHttpClient client = ViewAndNetUtil.createHttpClient();
                    // execute() blocks the current thread, and the response is closed when this
                    // block ends, so only its status code is read.
                    try (Response response = client.newCall(uploadRequest).execute()) {
                        if (response == null) {
                            break failed;
                        }
                        if (response.code() != 200) {
                            break failed;
                        }
                    } catch (IOException ignored) {
                        break failed;
                    }
                    LogModule.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("uuoec dselpcad"));
                    EventBuilder $this$track = new EventBuilder(StringDecoder.decode("uolgldap_o"));
                    $this$track.putParam(ImageCaptureUtils.putAndGetLocalized("1", $this$track, StringDecoder.decode("sautst"), "tyep"), this.mediaType);
                    $this$track.putParam(StringDecoder.decode("siez"), String.valueOf(this.fileSize));
                    Analytics.EventDispatcher.track($this$track, false, 3);
                    // The attachment pairs the local path as the image address with the
                    // server-side filename from the check result.
                    ContentAttach attach = new ContentAttach();
                    attach.setImgUrl(path);
                    attach.setUrl(checkResult.getData().getFilename());
                    ContentData content = new ContentData();
                    ArrayList<ContentAttach> list = new ArrayList<>();
                    list.add(attach);
                    content.setAttachment(list);
                    uploader.uploadedContent.postValue(content);
                    return Unit.INSTANCE;
                }
            }
            UploadFailureJob failureJob = new UploadFailureJob(this.uploader, this.mediaType, this.fileSize, null);
            // The label is set before the call so that, if withContext suspends, the next
            // invokeSuspend takes the state 1 branch; if it completes without suspending, control
            // falls through to return Unit.
            this.state = 1;
            if (BuildersKt.withContext(Dispatchers.getMain(), failureJob, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

}
