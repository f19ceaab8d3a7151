/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

import com.netease.nim.highavailable.enums.HAvailableDownloadAuthType;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The native file service. Without the native library no transfer can run: each download or
 * upload is answered at once with kError (status 0) and gets a task id that stop accepts.
 */
public class HighAvailableFCSService {

    private final AtomicLong nextTaskId = new AtomicLong(1);

    private String appKey;
    private String appName;
    private HAvailableDownloadAuthType authType;
    private String userAgent;
    private String referer;

    public void setAppInfo(String appKey, String appName) {
        this.appKey = appKey;
        this.appName = appName;
    }

    public void setAuthType(HAvailableDownloadAuthType authType) {
        this.authType = authType;
    }

    public void setUA(String userAgent, String referer) {
        this.userAgent = userAgent;
        this.referer = referer;
    }

    public long download(String url, String filePath, int timeoutSeconds, HAvailableFCSDownloadType type, int width, int height, FCSDownloadCallback callback) {
        long taskId = nextTaskId.getAndIncrement();
        if (callback != null) {
            callback.onDownloadResult(HAvailableFCSErrorCode.kError, 0, null, new HashMap<>());
        }
        return taskId;
    }

    public long upload(String fileName, String objectName, String contentType, int fileLength, String md5, boolean sslEnable, FCSUploadCallback callback) {
        long taskId = nextTaskId.getAndIncrement();
        if (callback != null) {
            callback.onUploadResult(HAvailableFCSErrorCode.kError, 0, null);
        }
        return taskId;
    }

    public void stopDownload(long taskId) {
    }

    public void stopUpload(long taskId) {
    }
}
