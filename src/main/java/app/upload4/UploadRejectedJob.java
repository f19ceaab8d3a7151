/*
 * Runs on the main dispatcher when the check response from uploadTmpFile does not report success.
 * It clears the uploader's loading flag and shows the server's message in errorMessage, or a
 * string resource when that message is null. It then tracks an analytics event with the "0"
 * marker, the media type, the file size and the server message.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;

import api.ApiResponse;
import app.analytics4.EventBuilder;
import app.dispatch2.ImageCaptureUtils;
import app.analytics4.EventChain;
import StringDecoder.StringDecoder;
import app.util7.UiHelper;
import log.api.Analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadRejectedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel uploader;
    /**
     * The response whose success flag was not true; UploadCheckJob passes it in unchanged.
     */
    public final ApiResponse<CheckUpload> response;
    public final String mediaType;
    public final long fileSize;

    public UploadRejectedJob(LoginViewModel $uploader, ApiResponse<CheckUpload> $response, String $mediaType, long $fileSize, Continuation<? super UploadRejectedJob> $completion) {
        super(2, (Continuation) $completion);
        this.uploader = $uploader;
        this.response = $response;
        this.mediaType = $mediaType;
        this.fileSize = $fileSize;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new UploadRejectedJob(this.uploader, this.response, this.mediaType, this.fileSize, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadRejectedJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        LoginViewModel uploader = this.uploader;
        // setValue is used directly because UploadCheckJob starts this job on the main dispatcher.
        uploader.loading.setValue(Boolean.FALSE);
        ApiResponse<CheckUpload> response = this.response;
        String msg = response.getMsg();
        // The server's text is shown when present, e.g. a message explaining the rejection; a null
        // message falls back to the same resource that UploadErrorJob uses.
        uploader.errorMessage.setValue(msg == null ? UiHelper.getString4(R.string.qxy) : msg);
        EventBuilder $this$track = new EventBuilder(StringDecoder.decode("uolgldap_o"));
        // "0" marks a failed outcome; the returned value is the key for the media type.
        $this$track.putParam(ImageCaptureUtils.putAndGetLocalized("0", $this$track, StringDecoder.decode("sautst"), "tyep"), this.mediaType);
        String sizeKey = StringDecoder.decode("siez");
        // getMsg is read again here, so the event gets the raw message, which may be null, and not
        // the resource text.
        $this$track.putParam(EventChain.putLong(this.fileSize, $this$track, sizeKey, "mgs"), response.getMsg());
        Analytics.EventDispatcher.track($this$track, false, 3);
        return Unit.INSTANCE;
    }
}
