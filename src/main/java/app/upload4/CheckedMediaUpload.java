/*
 * Takes the response of an upload check and tries to put the file to the URL it describes, then
 * picks the next step from the outcome. On success it continues with compressAndUpload on the view
 * model. On failure it switches to the IO dispatcher and awaits FallbackUploadCoroutine, which
 * reports the failure with the event name and start time. invokeSuspend has two states: label 0
 * does the work and may suspend in withContext, and label 1 only checks the resumed result.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;

import api.ApiResponse;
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

public final class CheckedMediaUpload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $eventName;
    public final String $extraJob;
    public final LocalMedia $localMedia;
    public final String $name;
    public final ApiResponse<CheckUpload> $result;
    public final long $startTime;
    public final UploadViewModel $this_uploadFile;
    public int label;

    /**
     * The parameter order differs from the field order. create passes its arguments in exactly
     * this order, so any change here must be mirrored there.
     */
    public CheckedMediaUpload(long startTime, UploadViewModel viewModel, ApiResponse result, LocalMedia localMedia,
                              String name, String extraJob, String eventName, Continuation continuation) {
        super(2, continuation);
        this.$this_uploadFile = viewModel;
        this.$result = result;
        this.$name = name;
        this.$localMedia = localMedia;
        this.$extraJob = extraJob;
        this.$eventName = eventName;
        this.$startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckedMediaUpload(this.$startTime, this.$this_uploadFile, this.$result, this.$localMedia, this.$name, this.$extraJob, this.$eventName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckedMediaUpload) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean putToUrl;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // putFileToUrl runs on whatever dispatcher this coroutine was started on; only the
            // failure report is moved to IO.
            putToUrl = UploadViewModel.putFileToUrl(this.$this_uploadFile, this.$result.getData(), this.$name);
            if (putToUrl) {
                this.$this_uploadFile.compressAndUpload(this.$localMedia, this.$extraJob);
            } else {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                FallbackUploadCoroutine fallbackUploadCoroutine = new FallbackUploadCoroutine(this.$this_uploadFile, this.$eventName, this.$startTime, null);
                // Set before withContext so that resumption goes to the i == 1 branch and does not
                // repeat the upload attempt.
                this.label = 1;
                if (BuildersKt.withContext(dispatcher, fallbackUploadCoroutine, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // A failure from the fallback coroutine is rethrown here with no catch, so it
            // propagates out of this coroutine.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
