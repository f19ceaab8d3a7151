/*
 * Main-dispatcher callback FileUploader uses when the path is not a regular file, the PUT returns
 * a status other than 200, or the PUT throws IOException. It logs a fixed message and posts, for
 * callbackId, an UploadItem with a failed UploadStatus carrying that same text. No status code or
 * exception detail reaches the event, so the three causes look the same to listeners.
 */
package app.live;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.core4.Logger;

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
 * 上传失败回调
 */
public final class UploadFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String callbackId;

    public UploadFailureHandler(String callbackId, Continuation<? super UploadFailureHandler> completion) {
        super(2, (Continuation) completion);
        this.callbackId = callbackId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies callbackId into the instance that runs under the given completion.
        return (Continuation<Unit>) (Continuation) new UploadFailureHandler(this.callbackId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadFailureHandler) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Logger logger = Logger.logger;
        Logger.log(StringDecoder.decode("msm-log"), StringDecoder.decode("ua dfloliap"));
        EventBus eventBus = EventBus.INSTANCE;
        // The status text is the same decoded string that was just logged.
        String message = StringDecoder.decode("ua dfloliap");
        // false marks the upload as failed.
        UploadStatus status = new UploadStatus(false, message, null, null, 12, null);
        EventBus.post(new UploadItem(this.callbackId, status));
        return Unit.INSTANCE;
    }
}
