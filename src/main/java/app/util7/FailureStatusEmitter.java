/*
 * Coroutine body that logs an upload failure and posts a failed UploadStatus to the LiveData sink
 * it captured. It has no suspension point, so invokeSuspend runs once to completion. create and
 * invoke only rebuild the instance around the same sink and start it. The upload coroutine in this
 * package runs it on the main dispatcher through withContext.
 */
package app.util7;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.core4.Logger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import functions.CallbackTypes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

// Logs a failed upload and emits a failed status through the status sink.
public final class FailureStatusEmitter extends SuspendLambda implements CallbackTypes {
    public final MutableLiveData<UploadStatus> $statusSink;

    public FailureStatusEmitter(MutableLiveData<UploadStatus> statusSink, Continuation<? super FailureStatusEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.$statusSink = statusSink;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FailureStatusEmitter(this.$statusSink, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FailureStatusEmitter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger.INSTANCE.d(StringDecoder.decode("UitlldapUo"), StringDecoder.decode("ua dfloliap"));
        // Status false with a message; the two trailing nulls plus mask 12 (bits 2 and 3) let the
        // Kotlin default-arguments constructor fill the third and fourth parameters.
        UploadStatus uploadStatus = new UploadStatus(false, StringDecoder.decode("ua dfloliap"), null, null, 12, null);
        // postValue queues the value for the main thread, so observers are updated there even when
        // this runs on another thread.
        this.$statusSink.postValue(uploadStatus);
        return Unit.INSTANCE;
    }
}
