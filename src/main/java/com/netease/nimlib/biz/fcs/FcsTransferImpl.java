/*
 * Routes file transfers for the signed-in account to the primary plugin from PluginManager, and
 * fails or does nothing when no plugin is registered. Availability is cached per account in a map
 * guarded by the instance lock. queryAvailable answers from that cache when it holds true;
 * otherwise it asks the plugin and stores any non-null answer. Uploads, downloads and upload
 * cancels go through the plugin, while download cancels and stop go to DownloadManager2.
 */
package com.netease.nimlib.biz.fcs;

import StringDecoder.StringDecoder;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.callback.Callback2;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.download.DownloadManager2;
import com.netease.nimlib.plugin.PluginManager;

import java.util.HashMap;
import java.util.Map;

public class FcsTransferImpl extends FcsTransfer {
    /**
     * Keyed by account id; false answers are stored too, but only a stored true lets a query skip
     * the plugin.
     */
    private final Map<String, Boolean> availabilityCache = new HashMap<>();

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public synchronized boolean isAvailable() {
        String key;
        key = SdkContext.getAccount();
        // Reads the cache only and never asks the plugin, so this stays false until queryAvailable
        // has stored true for the current account.
        return isAvailableFor(key);
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public void start() {
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public void stop() {
        // Cancels every download held by DownloadManager2, not just those started here; uploads
        // are left running.
        DownloadManager2.getInstance().cancelAll();
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public HAvailableFCSUploadPluginTag getPluginTag() {
        return HAvailableFCSUploadPluginTag.kUploadPluginTagFCSNext;
    }

    private synchronized boolean isAvailableFor(String accid) {
        Boolean aBoolean = this.availabilityCache.get(accid);
        // A missing entry counts as unavailable, so an account that was never queried gives false.
        return aBoolean != null && aBoolean.booleanValue();
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public void cancelUploadTask(FcsTask fcsTask) {
        BizPlugin plugin = PluginManager.getInstance().getPrimaryPlugin();
        if (plugin != null) {
            plugin.cancelUpload(fcsTask);
        }
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public synchronized void queryAvailable(Callback2<Boolean> callback) {
        String accid = SdkContext.getAccount();
        // A cached false falls through and asks the plugin again, so only a positive answer is
        // reused.
        if (isAvailableFor(accid)) {
            callback.onCallback(Boolean.TRUE);
            return;
        }
        BizPlugin plugin = PluginManager.getInstance().getPrimaryPlugin();
        if (plugin == null) {
            callback.onCallback(Boolean.FALSE);
        } else {
            plugin.queryAvailable(new Callback2<Boolean>() {
                public void handleResult(Boolean b) {
                    if (b != null) {
                        // Remember the answer for this account
                        synchronized (FcsTransferImpl.this) {
                            FcsTransferImpl.this.availabilityCache.put(accid, b);
                        }
                        callback.onCallback(b);
                    } else {
                        // A null answer is reported as false and is not cached, so the next query
                        // asks the plugin again.
                        callback.onCallback(Boolean.FALSE);
                    }
                }

                @Override // com.netease.nimlib.callback.Callback2
                public void onCallback(Boolean b) {
                    handleResult(b);
                }
            }, accid);
        }
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public void uploadInternal(String srcFile, String accid, String objectKey, int userData, String callback, boolean badKey, FCSUploadCallback resultCallback, FcsTask task) {
        BizPlugin plugin = PluginManager.getInstance().getPrimaryPlugin();
        if (plugin == null) {
            TaggedLogger.logError(StringDecoder.decode("FaNentxMgSCaer"), String.format(StringDecoder.decode("uic:ti%e   c lphll,ents,lc%tuPm %tsolo f ,s,os u mcm5acoiTe%ebwep,%,dn erkPeiUlaedaiKf s s%mts% phdsauygsyOa  f "), srcFile, accid, objectKey, Integer.valueOf(userData), callback, Boolean.valueOf(badKey), resultCallback));
            // Without a plugin the caller gets kError at once, and the task's progress is set to
            // -1 instead of the upload running.
            resultCallback.onUploadResult(HAvailableFCSErrorCode.kError, 0, StringDecoder.decode(""));
            task.setProgress(-1L);
            return;
        }
        plugin.upload(srcFile, accid, objectKey, userData, callback, badKey, resultCallback, task);
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public void downloadInternal(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask downloadTask) {
        BizPlugin plugin = PluginManager.getInstance().getPrimaryPlugin();
        if (plugin != null) {
            // With no plugin the request is dropped and this method reports nothing to
            // downloadTask.
            plugin.download(downloadType, width, height, downloadTask);
        }
    }

    @Override // com.netease.nimlib.biz.fcs.FcsTransfer
    public void cancelDownloadInternal(DownloadTask task) {
        DownloadManager2.getInstance().cancel(task);
    }
}
