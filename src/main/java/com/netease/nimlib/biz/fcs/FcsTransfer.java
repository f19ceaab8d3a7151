/*
 * Fronts a file transfer backend, whose concrete subclass supplies the abstract upload, download,
 * cancel and availability methods. Each public upload or download first builds a task handle and
 * then checks isAvailable: if true it calls the matching Internal method at once, otherwise it
 * calls queryAvailable and issues the same Internal call from that callback. The handle is
 * returned on both paths, possibly before the transfer has begun, so callers can keep it and later
 * pass it to cancelUpload or cancelDownload. createUploadCallback turns backend upload events into
 * PushCallback calls and request event tracker records keyed by url and objectKey.
 */
package com.netease.nimlib.biz.fcs;

import util.log.LogUtils;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.callback.Callback2;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.cache.NetConfig;
import com.netease.nimlib.net.transfer.upload.PushCallback;
import com.netease.nimlib.net.task.UploadTask;
import com.netease.nimlib.net.download.DownloadCallback;
import com.netease.nimlib.net.download.DownloadRequest;
import com.netease.nimlib.report.RequestEventTracker;
import com.netease.nimlib.report.type.ReportMapper;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;

public abstract class FcsTransfer {
    public abstract void cancelDownloadInternal(DownloadTask downloadTask);

    public abstract void cancelUploadTask(FcsTask fcsTask);

    public abstract void downloadInternal(HAvailableFCSDownloadType type, int width, int height, DownloadTask downloadTask);

    public abstract HAvailableFCSUploadPluginTag getPluginTag();

    public abstract boolean isAvailable();

    public abstract void queryAvailable(Callback2<Boolean> callback2);

    public abstract void start();

    public abstract void uploadInternal(String srcFile, String accid, String objectKey, int userData, String callback, boolean badKey, FCSUploadCallback resultCallback, FcsTask task);

    public abstract void stop();

    public boolean isFcsReady() {
        boolean fcsSdkInited = BizManager.isFcsSdkInited();
        boolean sdkContextValid = SdkContext.isContextValid();
        // Ready only when both checks hold, and both flags are logged so a false result shows
        // which check failed.
        boolean isReady = fcsSdkInited && sdkContextValid;
        String tag = StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban");
        TaggedLogger.logInfo(tag, LogUtils.appendFlags("cme tr=inroutre eas  lnebx ", new StringBuilder(), fcsSdkInited, ",cnliboF psaneo=  et", sdkContextValid));
        return isReady;
    }

    private void retryDownload(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask downloadTask, Boolean b) {
        downloadInternal(downloadType, width, height, downloadTask);
    }

    /**
     * Uses the kVideoCover type with the given size, and on the deferred path the type is carried
     * into downloadThumbnailDeferred, so the request still goes out as a video cover.
     */
    public DownloadRequest downloadVideoCover(String url, String path, int width, int height, DownloadCallback callback) {
        DownloadTask task = new DownloadTask(url, path, callback);
        HAvailableFCSDownloadType downloadType = HAvailableFCSDownloadType.kVideoCover;
        TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLneSDdeOar dOo_lDiAvowoVoNWCdC"));
        if (!isAvailable()) {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLnehl tNlCheiOwovsC dan_orl o iWiaSVbOe doatvDiidDoaingA "));
            // Download once availability has been queried
            queryAvailable(aBoolean -> {
                downloadThumbnailDeferred(downloadType, width, height, task, aBoolean);
            });
        } else {
            downloadInternal(downloadType, width, height, task);
        }
        // Returned at once, so on the deferred path the download may start after the caller
        // already holds this task.
        return task;
    }

    /**
     * The FcsTask is created before the availability check, so both paths return the same handle,
     * and that handle later receives progress and cancel.
     */
    public UploadTask uploadFile(String srcFile, String accid, String objectKey, String url, Object userData, boolean badKey, PushCallback<Object> callback) {
        FcsTask fcsTask = new FcsTask(userData, callback);
        if (!isAvailable()) {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FAdv iUlhenL lo_aa Dg Pin i hi taOsbopaiSClut"));
            // Upload once availability has been queried
            queryAvailable(aBoolean -> {
                uploadFileDeferred(srcFile, accid, objectKey, url, userData, badKey, callback, fcsTask, aBoolean);
            });
            // The caller gets the task before the upload starts, because startUpload runs from the
            // queryAvailable callback.
            return fcsTask;
        }
        return startUpload(srcFile, accid, objectKey, url, userData, badKey, callback, fcsTask);
    }

    private void uploadFileDeferred(String srcFile, String accid, String objectKey, String url, Object userData, boolean badKey, PushCallback callback, FcsTask fcsTask, Boolean isAvailable) {
        startUpload(srcFile, accid, objectKey, url, userData, badKey, callback, fcsTask);
    }

    /**
     * Logs the source file, object key, badKey and accid, then hands the upload to uploadInternal
     * with a result callback built from url, objectKey, userData and callback. The url goes into
     * the String parameter that uploadInternal names callback, and 30 fills its int userData slot.
     */
    private UploadTask startUpload(String srcFile, String accid, String objectKey, String url, Object userData, boolean badKey, PushCallback<Object> callback, FcsTask fcsTask) {
        String tag = StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban");
        StringBuilder sb = new StringBuilder();
        TextBuilders.appendStrings("FAdtUlP_ohOiS CfLapD =Puel  a", sb, srcFile, ",yeecne =Ks ", objectKey);
        TaggedLogger.logVerbose(tag, sb.append(StringDecoder.decode(",lodUr =feaoc p")).append(badKey).append(StringDecoder.decode(",eTmiep =ym ")).append(accid).toString());
        uploadInternal(srcFile, accid, objectKey, 30, url, badKey, createUploadCallback(url, objectKey, userData, callback), fcsTask);
        TaggedLogger.logVerbose(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FAd Da_l u=pSTOU kCLaoPs ") + fcsTask);
        return fcsTask;
    }

    /**
     * When isAvailable is false the request is only logged and cancelUploadTask is never reached,
     * so cancelling depends on the backend having been reported available.
     */
    public void cancelUpload(FcsTask fcsTask) {
        if (!isAvailable()) {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FAl isiLehaoSadltUUhiCcanOae_o Dgnl piiPlvnc b ta  "));
        } else {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FAlsaOUoSaddc _ep pDUcCapLPnoollUt"));
            cancelUploadTask(fcsTask);
        }
    }

    /**
     * Source downloads carry no size, so width and height are 0 on both the direct and the
     * deferred path.
     */
    public DownloadRequest downloadSource(String url, String path, DownloadCallback callback) {
        DownloadTask task = new DownloadTask(url, path, callback);
        HAvailableFCSDownloadType downloadType = HAvailableFCSDownloadType.kSource;
        TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLnrWwcOa_oCdSoNud DloODSAe"));
        if (!isAvailable()) {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLnrae _ SgliOweloDlh tDcb ohnO  AvidsoianiNCaitWuoSad"));
            queryAvailable(aBoolean -> {
                downloadSourceDeferred(downloadType, task, aBoolean);
            });
        } else {
            downloadInternal(downloadType, 0, 0, task);
        }
        return task;
    }

    private void downloadSourceDeferred(HAvailableFCSDownloadType downloadType, DownloadTask downloadTask, Boolean b) {
        downloadInternal(downloadType, 0, 0, downloadTask);
    }

    /**
     * Works like downloadVideoCover but with kThumbnail, and its deferred path goes through
     * retryDownload, which calls downloadInternal with the same arguments.
     */
    public DownloadRequest downloadThumbnail(String url, String path, int width, int height, DownloadCallback callback) {
        DownloadTask task = new DownloadTask(url, path, callback);
        HAvailableFCSDownloadType downloadType = HAvailableFCSDownloadType.kThumbnail;
        TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLnm_ TCDhDwaAbOnoSdlNWdalioOu"));
        if (!isAvailable()) {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLnmian OoaviiNalltDwibiAhaoWuitog dhCT  lDednhbO_l  snSa"));
            queryAvailable(aBoolean -> {
                retryDownload(downloadType, width, height, task, aBoolean);
            });
        } else {
            downloadInternal(downloadType, width, height, task);
        }
        return task;
    }

    private void downloadThumbnailDeferred(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask downloadTask, Boolean b) {
        downloadInternal(downloadType, width, height, downloadTask);
    }

    /**
     * Only DownloadTask instances, as returned by the download methods here, reach
     * cancelDownloadInternal. Any other DownloadRequest is ignored without a log, and nothing is
     * cancelled while isAvailable is false.
     */
    public void cancelDownload(DownloadRequest downloadRequest) {
        if (!isAvailable()) {
            TaggedLogger.logInfo(StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), StringDecoder.decode("FLcoae _ wgliOndloDeh tDab ahnO  AviosliDniNCaitWlnSac"));
        } else if (downloadRequest instanceof DownloadTask) {
            cancelDownloadInternal((DownloadTask) downloadRequest);
        }
    }

    /**
     * Builds a fresh callback for each upload: url and objectKey fix the tracker key, while
     * userData and callback are captured for forwarding, and callback may be null.
     */
    public static FCSUploadCallback createUploadCallback(String url, String objectKey, Object userData, PushCallback<Object> callback) {
        return new FCSUploadCallback() {
            final String eventKey;

            {
                // Computed once when the callback is created, so progress, result and resume
                // events all update the same tracker entry.
                this.eventKey = NetConfig.buildKey(url, objectKey);
            }

            @Override // com.netease.nim.highavailable.FCSUploadCallback
            public void onUploadProgress(long current, long max) {
                RequestEventTracker.getInstance().setDelay(this.eventKey, current);
                // Progress always reaches the tracker but is forwarded only when a callback exists
                // and max is positive. For example, current 40 with max 0 is tracked but not
                // forwarded.
                if (callback != null && max > 0) {
                    callback.onProgress(userData, current, max);
                }
            }

            @Override // com.netease.nim.highavailable.FCSUploadCallback
            public void onUploadResult(HAvailableFCSErrorCode code, int errorCode, String resultUrl) {
                LogDesensitizationConfig desensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
                String tag = StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban");
                String msg = StringDecoder.decode("%otCsdusde pssRu% =ls,  uee%l ,po=Udrstnhote%t   aloCrl=");
                // The result URL is masked with the configured desensitization settings for
                // logging only, while the unmasked URL still goes to the tracker and to onSuccess.
                Object[] args = {StringDecoder.decode("FAODSPUCL_"), Integer.valueOf(code.getValue()), Integer.valueOf(errorCode), com.netease.nimlib.log.util.LogUtils.maskDownloadUrl(resultUrl, desensitizationConfig)};
                TaggedLogger.logInfo(tag, String.format(msg, args));
                // The tracker event is stopped before any callback runs, using the state mapped
                // from the result code.
                RequestEventTracker.getInstance().stopEvent(this.eventKey, ReportState.from(code).getValue(), resultUrl);
                // Only kOK, kError and kCancel reach the callback, and any other code is just
                // logged and tracked.
                if (code == HAvailableFCSErrorCode.kOK) {
                    if (callback != null) {
                        callback.onSuccess(userData, resultUrl);
                    }
                } else if (code == HAvailableFCSErrorCode.kError) {
                    if (callback != null) {
                        callback.onFailure(userData, errorCode, StringDecoder.decode(""));
                    }
                } else if (code == HAvailableFCSErrorCode.kCancel && callback != null) {
                    callback.onCanceled(userData);
                }
            }

            @Override // com.netease.nim.highavailable.FCSUploadCallback
            public void onUploadSpeed(long speed) {
            }

            @Override // com.netease.nim.highavailable.FCSUploadCallback
            public void onUploadResume(long uploadedLength, long totalLength, HAvailableFCSUploadPluginTag pluginTag) {
                String str = StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban");
                String msg = StringDecoder.decode("%oee%Ssda Ra l%P Umrf l ans a%erepgdezuorionf=T int,s idg=seuplu=s ,l s");
                Object[] args = {StringDecoder.decode("HlarAMthafirggieaeeaecvlnIban"), Long.valueOf(uploadedLength), Long.valueOf(totalLength), pluginTag};
                TaggedLogger.logInfo(str, String.format(msg, args));
                // A resumed upload completes the tracker event with the mapped plugin tag, the
                // total length and the length already uploaded.
                RequestEventTracker.getInstance().completeEvent(this.eventKey, ReportMapper.from(pluginTag).getValue(), totalLength, uploadedLength);
            }
        };
    }
}
