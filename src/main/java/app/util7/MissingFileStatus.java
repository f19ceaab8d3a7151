/*
 * Posts a failed upload status with a fixed message when the file to upload is missing or is not a
 * regular file. UploadFileJob runs it through withContext on the main dispatcher before any
 * checksum or network work, and the upload job ends afterwards.
 */
package app.util7;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MissingFileStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<UploadStatus> statusLiveData;

    public MissingFileStatus(MutableLiveData<UploadStatus> mutableLiveData, Continuation<? super MissingFileStatus> continuation2) {
        super(2, (Continuation) continuation2);
        this.statusLiveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new MissingFileStatus(this.statusLiveData, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MissingFileStatus) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The status has the false success flag and a fixed text that does not include the file
        // path. setValue relies on the caller having switched to the main thread.
        this.statusLiveData.setValue(new UploadStatus(false, StringDecoder.StringDecoder.decode("f otixifor tsetai sl nloni  se e"), null, null, 12, null));
        return Unit.INSTANCE;
    }
}
