/*
 * Runs on the main dispatcher after UploadCheckJob catches an exception. It clears the uploader's
 * loading flag, puts the exception message into errorMessage, and tracks an analytics event with
 * the "0" marker, the media type, the file size and the message. When the exception has no
 * message, the UI shows a string resource instead.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.R;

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

public final class UploadErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel uploader;
    public final Exception error;
    public final String mediaType;
    public final long fileSize;

    public UploadErrorJob(LoginViewModel $uploader, Exception $error, String $mediaType, long $fileSize, Continuation<? super UploadErrorJob> $completion) {
        super(2, (Continuation) $completion);
        this.uploader = $uploader;
        this.error = $error;
        this.mediaType = $mediaType;
        this.fileSize = $fileSize;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new UploadErrorJob(this.uploader, this.error, this.mediaType, this.fileSize, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadErrorJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        LoginViewModel uploader = this.uploader;
        // setValue is used directly because UploadCheckJob runs this job on the main dispatcher.
        uploader.loading.setValue(Boolean.FALSE);
        Throwable error = this.error;
        String message = error.getMessage();
        // Many exceptions have a null message, for example a NullPointerException thrown without
        // one, and then the string resource is shown.
        uploader.errorMessage.setValue(message == null ? UiHelper.getString4(R.string.qxy) : message);
        EventBuilder $this$track = new EventBuilder(StringDecoder.decode("uolgldap_o"));
        // "0" marks a failed outcome, compared with "1" in FileUploadJob; the returned value is
        // the key for the media type.
        $this$track.putParam(ImageCaptureUtils.putAndGetLocalized("0", $this$track, StringDecoder.decode("sautst"), "tyep"), this.mediaType);
        String sizeKey = StringDecoder.decode("siez");
        // putLong receives the size and its key, and its return value becomes the key for the
        // message. The raw message is tracked and may be null even when the UI showed the resource
        // text.
        $this$track.putParam(EventChain.putLong(this.fileSize, $this$track, sizeKey, "mgs"), error.getMessage());
        Analytics.EventDispatcher.track($this$track, false, 3);
        return Unit.INSTANCE;
    }
}
