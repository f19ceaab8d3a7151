/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.download;

/** Hears a download's course by url: start, length, progress, and its end (done, failed, expired). */
public interface DownloadDispatcher {
    void onStart2(String url);

    void onOK2(String url);

    void onFail2(String url, String reason);

    void onExpire2(String url, String reason);

    void onProgress2(String url, long progress);

    void onGetLength2(String url, long length);
}
