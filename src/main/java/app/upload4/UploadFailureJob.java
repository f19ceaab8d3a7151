/*
 * Runs on the main dispatcher when FileUploadJob cannot send the file, whether because the path is
 * not a regular file, an IOException occurs, the response is null or the status is not 200. It
 * logs a debug line, clears the uploader's loading flag, and puts a fixed decoded message into
 * errorMessage. It then tracks an analytics event with the "0" marker, the media type, the size
 * and that same fixed message.
 */
package app.upload4;

import app.analytics4.EventBuilder;
import app.core4.LogModule;
import app.dispatch2.ImageCaptureUtils;
import app.analytics4.EventChain;
import StringDecoder.StringDecoder;
import log.api.Analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadFailureJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel uploader;
    public final String mediaType;
    public final long fileSize;

    public UploadFailureJob(LoginViewModel $uploader, String $mediaType, long $fileSize, Continuation<? super UploadFailureJob> $completion) {
        super(2, (Continuation) $completion);
        this.uploader = $uploader;
        this.mediaType = $mediaType;
        this.fileSize = $fileSize;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new UploadFailureJob(this.uploader, this.mediaType, this.fileSize, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadFailureJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The body has no suspension point, so it only rethrows a failure that the caller passed
        // in.
        ResultKt.throwOnFailure($result);
        LogModule.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("ua dfloliap"));
        LoginViewModel uploader = this.uploader;
        // setValue is used directly because FileUploadJob runs this job on the main dispatcher.
        uploader.loading.setValue(Boolean.FALSE);
        String message = StringDecoder.decode("ullol  oiapdduafc");
        // The message is the same for every cause, so the UI cannot tell a missing file from a bad
        // HTTP status.
        uploader.errorMessage.setValue(message);
        EventBuilder $this$track = new EventBuilder(StringDecoder.decode("uolgldap_o"));
        $this$track.putParam(ImageCaptureUtils.putAndGetLocalized("0", $this$track, StringDecoder.decode("sautst"), "tyep"), this.mediaType);
        String sizeKey = StringDecoder.decode("siez");
        // putLong receives the size and its key, and its return value becomes the key for the
        // fixed failure text.
        $this$track.putParam(EventChain.putLong(this.fileSize, $this$track, sizeKey, "mgs"), StringDecoder.decode("ullol  oiapdduafc"));
        Analytics.EventDispatcher.track($this$track, false, 3);
        return Unit.INSTANCE;
    }
}
