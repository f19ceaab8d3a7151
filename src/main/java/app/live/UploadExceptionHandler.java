/*
 * Main-dispatcher callback MediaUploader uses when any step of the upload throws. It posts, for
 * callbackId, an UploadItem whose UploadStatus is marked failed and carries the exception's
 * message. It never suspends and completes in one pass.
 */
package app.live;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.event2.EventBus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.upload.model.UploadItem;

/**
 * 上传失败的异常回调
 */
public final class UploadExceptionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String callbackId;
    /**
     * The exception caught by MediaUploader at any stage; only its message is used.
     */
    public final Exception ex;

    public UploadExceptionHandler(String callbackId, Exception ex, Continuation<? super UploadExceptionHandler> completion) {
        super(2, (Continuation) completion);
        this.callbackId = callbackId;
        this.ex = ex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies callbackId and ex into the instance that runs under the given completion.
        return (Continuation<Unit>) (Continuation) new UploadExceptionHandler(this.callbackId, this.ex, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadExceptionHandler) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EventBus eventBus = EventBus.INSTANCE;
        String message = this.ex.getMessage();
        // getMessage may return null; a fallback string from StringDecoder keeps the status text
        // non-null.
        String text = message == null ? StringDecoder.decode("") : message;
        // false marks the upload as failed.
        UploadStatus status = new UploadStatus(false, text, null, null, 12, null);
        EventBus.post(new UploadItem(this.callbackId, status));
        return Unit.INSTANCE;
    }
}
