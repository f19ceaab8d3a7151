/*
 * Posts a failed upload status that carries an exception's message into a LiveData. It is a
 * coroutine body that never suspends. UploadFileJob runs it on the main dispatcher through
 * withContext whenever the checksum step, the service call or the response handling throws.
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

public final class ExceptionStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception exception;
    public final MutableLiveData<UploadStatus> statusLiveData;

    public ExceptionStatus(MutableLiveData<UploadStatus> mutableLiveData, Exception exception, Continuation<? super ExceptionStatus> continuation2) {
        super(2, (Continuation) continuation2);
        this.statusLiveData = mutableLiveData;
        this.exception = exception;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a new instance with the same LiveData and exception. The scope argument is
        // ignored because the body never reads it.
        return (Continuation<Unit>) (Continuation) new ExceptionStatus(this.statusLiveData, this.exception, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExceptionStatus) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        UploadStatus stat_upld;

        String excpnMsSg; String text;

        // The message may be null. String.concat throws on a null argument, so the conditional
        // below puts a fixed fallback text in its place before joining it to the fixed prefix.
        excpnMsSg = this.exception.getMessage();
        text = StringDecoder.StringDecoder.decode("uaap:l of lid")
                    .concat((null != excpnMsSg ? excpnMsSg: StringDecoder.StringDecoder.decode("ueonorrn nkrw")));

        // The first argument false marks the upload as not successful. Only the text is specific
        // to this failure; the remaining slots match the other failure statuses in this package,
        // including the 12.
        stat_upld = new UploadStatus(
                false,
                text,
                null,
                null,
                12,
                null
        );

        // LiveData.setValue must be called on the main thread, which the caller's withContext on
        // the main dispatcher provides.
        statusLiveData.setValue(stat_upld);
        return Unit.INSTANCE;
    }
}
