/*
 * Main-dispatcher callback FileUploader runs after a PUT returns 200. It builds a ContentAttach
 * whose image URL is the local file path and whose URL is the filename from the upload-info
 * response. It then posts, for callbackId, an UploadItem with a successful UploadStatus carrying
 * that attachment. It never suspends and completes in one pass.
 */
package app.live;

import StringDecoder.StringDecoder;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.event2.EventBus;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.upload.model.UploadItem;

/**
 * 上传成功后推送事件
 */
public final class UploadSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The upload-info response whose put URL was used. Only its data's filename is read here, so
     * data must be non-null.
     */
    public final ApiResponse<CheckUpload> ossRes;
    public final String filePath;
    public final String callbackId;

    public UploadSuccessHandler(ApiResponse<CheckUpload> ossRes, String filePath, String callbackId, Continuation<? super UploadSuccessHandler> completion) {
        super(2, (Continuation) completion);
        this.ossRes = ossRes;
        this.filePath = filePath;
        this.callbackId = callbackId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the three captured values into the instance that runs under the given completion.
        return (Continuation<Unit>) (Continuation) new UploadSuccessHandler(this.ossRes, this.filePath, this.callbackId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadSuccessHandler) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ContentAttach contentAttach = new ContentAttach();
        // The image URL is set to the local file path, not to a remote address.
        contentAttach.setImgUrl(this.filePath);
        // The attachment URL is the filename the upload-info response returned for the uploaded
        // file.
        contentAttach.setUrl(this.ossRes.getData().getFilename());
        ContentData content = new ContentData();
        ArrayList<ContentAttach> list = new ArrayList<>();
        list.add(contentAttach);
        content.setAttachment(list);
        EventBus eventBus = EventBus.INSTANCE;
        String message = StringDecoder.decode("");
        // true marks success, and the attachment built above travels with the status.
        UploadStatus status = new UploadStatus(true, message, contentAttach, null, 8, null);
        EventBus.post(new UploadItem(this.callbackId, status));
        return Unit.INSTANCE;
    }
}
