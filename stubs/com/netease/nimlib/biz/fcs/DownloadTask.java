/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.fcs;

import com.netease.nimlib.net.download.DownloadCallback;
import com.netease.nimlib.net.download.DownloadRequest;

/**
 * A download run through the FCS service: the request plus the file it is saved to, the service's
 * task id, the file's length and the bytes downloaded so far. The request's group tag is the
 * file path (the tree tells no other tag for these downloads).
 */
public class DownloadTask extends DownloadRequest {
    private final String fileName;
    private long taskId;
    private long length;
    private long bytesDownloaded;

    public DownloadTask(String url, String fileName, DownloadCallback callback) {
        super(url, fileName, callback);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public DownloadCallback getCallback() {
        return getListener();
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setLength(long length) {
        this.length = length;
    }

    /** Nothing in the tree counts the bytes of an FCS download, so this stays 0. */
    public long getBytesDownloaded() {
        return bytesDownloaded;
    }
}
