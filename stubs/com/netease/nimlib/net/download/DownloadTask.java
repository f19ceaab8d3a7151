/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.download;

/**
 * One running download of DownloadManager2 (keyed by url while it runs): its worker, and the bytes it has
 * downloaded so far (DownloadCallbackDispatcher updates them). Threads waiting for the url wait on it.
 */
public class DownloadTask {
    public final PushCallback worker;

    private volatile long progress;

    public DownloadTask(PushCallback worker) {
        this.worker = worker;
    }

    public void updateProgress(long progress) {
        this.progress = progress;
    }
}
