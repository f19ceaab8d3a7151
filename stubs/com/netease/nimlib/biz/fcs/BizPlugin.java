/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.fcs;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nimlib.callback.Callback2;
import com.netease.nimlib.plugin.Plugin;

/** The primary plugin (PluginManager.getPrimaryPlugin): the file transfers FcsTransferImpl hands it. */
public interface BizPlugin extends Plugin {

    void cancelUpload(FcsTask task);

    /** Answers whether the transfer service is available to the account. */
    void queryAvailable(Callback2<Boolean> callback, String accid);

    void upload(String srcFile, String accid, String objectKey, int userData, String callback, boolean badKey,
                FCSUploadCallback resultCallback, FcsTask task);

    void download(HAvailableFCSDownloadType downloadType, int width, int height, DownloadTask task);
}
