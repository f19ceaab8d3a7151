/*
 * Main-dispatcher callback MediaUploader uses when the upload-info request returns an unsuccessful
 * response. It posts, for callbackId, an UploadItem whose UploadStatus is marked failed and
 * carries the response's message. It never suspends, so invokeSuspend completes in a single pass.
 */
package app.live;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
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
 * 接口返回失败时的回调
 */
public final class UploadErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String callbackId;
    /**
     * The unsuccessful response from uploadImage; only its message is read.
     */
    public final ApiResponse<CheckUpload> res;

    public UploadErrorHandler(String callbackId, ApiResponse<CheckUpload> res, Continuation<? super UploadErrorHandler> completion) {
        super(2, (Continuation) completion);
        this.callbackId = callbackId;
        this.res = res;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies callbackId and res into the instance that actually runs under the given
        // completion.
        return (Continuation<Unit>) (Continuation) new UploadErrorHandler(this.callbackId, this.res, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadErrorHandler) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EventBus eventBus = EventBus.INSTANCE;
        String msg = this.res.getMsg();
        // false marks the upload as failed, and the status text is the server message exactly as
        // returned.
        UploadStatus status = new UploadStatus(false, msg, null, null, 12, null);
        EventBus.post(new UploadItem(this.callbackId, status));
        return Unit.INSTANCE;
    }
}
