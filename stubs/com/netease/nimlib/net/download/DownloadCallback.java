/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.download;

/** Hears one download request's course: start, length, progress, and its end (done, failed, expired, cancelled). */
public interface DownloadCallback {
    void onStart(DownloadRequest request);

    void onGetLength(DownloadRequest request, long length);

    void onProgress(DownloadRequest request, long progress);

    void onOK(DownloadRequest request);

    void onFail(DownloadRequest request, String reason);

    void onExpire(DownloadRequest request, String reason);

    void onCancel(DownloadRequest request);
}
