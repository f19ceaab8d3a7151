/*
 * Coroutine that uploads one picked media item in two steps. It picks a local path from the
 * LocalMedia and asks AssetsApi.uploadImage for upload info. On a successful response it runs
 * FileUploader on the IO dispatcher to PUT the file. An unsuccessful response is reported through
 * UploadErrorHandler and any exception through UploadExceptionHandler, both on the main
 * dispatcher. callbackId tags every outcome. label marks the suspension point to resume at, and
 * localPath carries the chosen path across the first suspension.
 */
package app.live;

import StringDecoder.StringDecoder;

import android.os.Build;

import api.ApiResponse;

import app.api3.AssetsApi;

import com.luck.picture.lib.entity.LocalMedia;

import app.core4.Logger;

import java.io.File;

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
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import api.gson.ServiceFactory;

/**
 * 获取上传信息后上传本地文件
 */
public final class MediaUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMedia media;
    public final String callbackId;

    /**
     * Saved just before the uploadImage suspension so the path survives resumption. It is nulled
     * before each later suspension, since nothing after that needs it.
     */
    public String localPath;
    /**
     * 0 at start, 1 awaiting uploadImage, 2 awaiting FileUploader, 3 awaiting the error handler, 4
     * awaiting the exception handler.
     */
    public int label;

    public MediaUploader(LocalMedia media, String callbackId, Continuation<? super MediaUploader> completion) {
        super(2, (Continuation) completion);
        this.media = media;
        this.callbackId = callbackId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MediaUploader(this.media, this.callbackId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MediaUploader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String callbackId = this.callbackId;
        done: {
            Exception ex;
            failed: {
                String path;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            if (label != 4) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // Resuming after the exception handler: a failure there propagates
                            // instead of being routed back into the handler.
                            ResultKt.throwOnFailure(result);
                            break done;
                        }
                        // Resuming after FileUploader or the error handler: a failure from either
                        // is passed to the exception handler.
                        try {
                            ResultKt.throwOnFailure(result);
                            break done;
                        } catch (Exception e1) {
                            ex = e1;
                            break failed;
                        }
                    }
                    // Resuming after uploadImage: restore the saved path, then fall through to
                    // handle the response.
                    path = this.localPath;
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e1) {
                        ex = e1;
                        break failed;
                    }
                } else {
                    // This check sits outside the try, so a failure here propagates instead of
                    // reaching the exception handler.
                    ResultKt.throwOnFailure(result);
                    try {
                        // 选择要上传的本地文件路径
                        LocalMedia localMedia = this.media;
                        // The first matching check picks the path. On API 29 and above the Q copy is
                        // tried first, with the real path as the fallback when it is null.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        } else if (Build.VERSION.SDK_INT >= 29) {
                            path = localMedia.getAndroidQToPath();
                            if (path == null) {
                                path = localMedia.getRealPath();
                            }
                        } else {
                            path = localMedia.getPath();
                        }
                        // uploadImage receives a value built from the file by
                        // ImagePathFactory.buildTempPath. The chosen path itself is kept for the
                        // PUT that FileUploader performs.
                        String tempPath = ImagePathFactory.buildTempPath(new File(path));
                        AssetsApi assetsApi = ServiceFactory.getService(AssetsApi.class, true, true);
                        this.localPath = path;
                        // label 1 and localPath must both be set before the call, because a
                        // suspended call resumes through the label-1 branch that reads them.
                        this.label = 1;
                        result = assetsApi.uploadImage(tempPath, callbackId, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e1) {
                        ex = e1;
                        break failed;
                    }
                }
                try {
                    ApiResponse ossRes = (ApiResponse) result;
                    Logger logger = Logger.logger;
                    Logger.log(StringDecoder.decode("msm-log"), StringDecoder.decode("alseu  itrp") + ossRes);
                    // Success goes to the PUT step; anything else is reported with the response
                    // through the error handler.
                    if (true == ossRes.isSuccess()) {
                        this.localPath = null;
                        this.label = 2;
                        // FileUploader runs on IO because its HTTP call blocks, and it reports its
                        // own outcome on the main dispatcher.
                        Object uploadResult = BuildersKt.withContext(Dispatchers.getIO(), new FileUploader(ossRes, path, callbackId, null), this);
                        // Both arms of the ternary leave the suspended marker only when
                        // withContext returned it, so this simply suspends or finishes.
                        if ((uploadResult != suspended ? Unit.INSTANCE : uploadResult) == suspended) {
                            return suspended;
                        }
                        break done;
                    }
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    UploadErrorHandler errorHandler = new UploadErrorHandler(callbackId, ossRes, null);
                    this.localPath = null;
                    this.label = 3;
                    if (BuildersKt.withContext(mainDispatcher, errorHandler, this) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e1) {
                    ex = e1;
                }
            }
            // Every failed break reaches this point with ex set.
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            UploadExceptionHandler exceptionHandler = new UploadExceptionHandler(callbackId, ex, null);
            this.localPath = null;
            this.label = 4;
            if (BuildersKt.withContext(mainDispatcher, exceptionHandler, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
