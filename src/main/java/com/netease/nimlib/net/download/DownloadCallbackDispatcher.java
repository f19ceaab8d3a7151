/*
 * Turns download events for one URL into listener callbacks on the Android main thread. Each on*2
 * method forwards to a dispatch method, which looks up the requests registered for the URL in the
 * DownloadManager2 singleton. If there are any, it posts a runnable that calls the listener of
 * every request that is not cancelled and has a listener. Progress events are throttled through
 * lastNotifyTime, and on completion the downloaded file is first copied or renamed to each
 * distinct request tag before the callbacks are posted.
 */
package com.netease.nimlib.net.download;

import StringDecoder.StringDecoder;

import android.os.Handler;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.util.FileUtils;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.DateUtils2;

import java.util.HashSet;
import java.util.List;

/**
 * 下载回调Handler分发器
 */

class DownloadCallbackDispatcher implements DownloadDispatcher {

    /**
     * Shared by all dispatcher instances, so every listener callback from any download runs on the
     * main thread in the order it was posted.
     */
    private static final Handler mainHandler = HandlerThreadManager.newMainHandler(SdkContext.getContext()); // 主线程Handler
    /**
     * Kept per instance, so the 200 ms progress throttle applies to each dispatcher separately;
     * starting at 0 lets the first progress event through.
     */
    private long lastNotifyTime = 0L; // 上次调用时间，用于控制发送频率
    private String url; // 下载任务的URL
    /**
     * Used as the source name in updateCache when the download finishes;
     * DownloadManager2.submitTask passes request.getKey() here.
     */
    private String tag; // 下载文件的存储标识

    /**
     * 构造下载回调Handler分发器
     *
     * @param url 下载地址
     * @param tag 下载文件的存储标识
     */
    public DownloadCallbackDispatcher(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    /**
     * 分发通知-开始任务
     *
     * @param url 下载地址
     */
    @Override
    public void onStart2(final String url) {
        dispatchStart(url);
    }

    /**
     * 分发通知-任务完成
     *
     * @param url 下载地址
     */
    @Override
    public void onOK2(final String url) {
        dispatchOK(url);
    }

    /**
     * 分发通知-任务失败
     *
     * @param url    下载地址
     * @param reason 失败原因
     */
    @Override
    public void onFail2(final String url, final String reason) {
        dispatchFail(url, reason);
    }

    /**
     * Forwards an expiry event and its reason to the listeners' onExpire, using the same lookup
     * and filtering as the other events.
     */
    @Override
    public void onExpire2(final String url, final String reason) {
        dispatchExpire(url, reason);
    }

    @Override
    public void onProgress2(final String url, final long progress) {
        dispatchProgress(url, progress);
    }

    /**
     * 分发通知-获取文件大小
     *
     * @param url    下载地址
     * @param length 文件大小, 单位字节
     */
    @Override
    public void onGetLength2(String url, long length) {
        dispatchGetLength(url, length);
    }

    /**
     * 分发通知-开始下载任务
     *
     * @param url 下载地址
     */
    private void dispatchStart(final String url) {
        // The list is the same LinkedList the manager keeps for this URL, not a copy. Null means
        // no request is registered for the URL, for example after all were cancelled, and then no
        // callback is posted.
        final List<DownloadRequest> tasks = findTasks(url);
        if (tasks == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest task : tasks) {
                    // The cancel and listener checks run on the main thread when the runnable
                    // executes, so a request cancelled after posting but before running gets no
                    // callback.
                    if (!task.isCancelled() && task.getListener() != null) {
                        task.getListener().onStart(task);
                    }
                }
            }
        });
    }

    /**
     * 分发通知-更新下载进度
     *
     * @param url      下载地址
     * @param progress 当前下载长度, 单位字节
     */
    private void dispatchProgress(final String url, final long progress) {
        long now = DateUtils2.currentTimeMillis();
        // Events arriving within 200 ms of the last accepted one are dropped. For example, with
        // the last accepted event at 1000, one at 1150 is dropped and one at 1200 passes, so
        // listeners may never see the final byte count through onProgress.
        if (now - lastNotifyTime < 200) {
            return;
        }

        final List<DownloadRequest> tasks = findTasks(url);
        if (tasks == null) {
            return;
        }

        // Set only after the lookup succeeds, so an event that finds no requests does not restart
        // the throttle window.
        lastNotifyTime = now;
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest task : tasks) {
                    if (!task.isCancelled() && task.getListener() != null) {
                        task.getListener().onProgress(task, progress);
                    }
                }
                // After the listeners, the same progress is pushed to the running DownloadTask, if
                // the manager still tracks one for this URL.
                DownloadTask downloadTask = DownloadManager2.getInstance().getRunningTask(url);
                if (downloadTask != null) {
                    downloadTask.updateProgress(progress);
                }
            }
        });
    }

    /**
     * 根据url查找相关的下载任务
     *
     * @param url 下载地址
     * @return 下载任务
     */
    private List<DownloadRequest> findTasks(String url) {
        // Holds the manager's lock only during the map lookup; the returned list is read later
        // without that lock.
        return DownloadManager2.getInstance().getTasks(url);
    }

    /**
     * 分发通知-获取文件大小
     *
     * @param url    下载地址
     * @param length 文件大小, 单位字节
     */
    private void dispatchGetLength(final String url, final long length) {
        final List<DownloadRequest> tasks = findTasks(url);
        if (tasks == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest task : tasks) {
                    if (!task.isCancelled() && task.getListener() != null) {
                        task.getListener().onGetLength(task, length);
                    }
                }
            }
        });
    }

    /**
     * 分发通知-下载任务失败
     *
     * @param url    下载地址
     * @param reason 失败原因
     */
    private void dispatchFail(final String url, final String reason) {
        final List<DownloadRequest> tasks = findTasks(url);
        if (tasks == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest task : tasks) {
                    if (!task.isCancelled() && task.getListener() != null) {
                        task.getListener().onFail(task, reason);
                    }
                }
            }
        });
    }

    /**
     * 分发通知-URL过期
     */
    private void dispatchExpire(final String url, final String reason) {
        final List<DownloadRequest> tasks = findTasks(url);
        if (tasks == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest task : tasks) {
                    if (!task.isCancelled() && task.getListener() != null) {
                        task.getListener().onExpire(task, reason);
                    }
                }
            }
        });
    }

    /**
     * Collects the distinct tags of all requests, then copies the originalTag file to every tag
     * but the last and renames it to the last, so the source is moved only after all copies exist.
     * Tags A, B, A give the set {A, B}: one copy, then one rename. HashSet order is unspecified,
     * so which tag receives the rename is not fixed. An empty list does nothing.
     */
    private synchronized void updateCache(String originalTag, List<DownloadRequest> tasks) {
        HashSet<String> subTags = new HashSet<>();
        int count = 0;
        for (int i = 0; i < tasks.size(); i++) {
            subTags.add(tasks.get(i).getTag());
        }
        for (String tag : subTags) {
            if (++count == subTags.size()) {
                FileUtils.renameFile(originalTag, tag);
            } else {
                FileUtils.copyFile(originalTag, tag);
            }
        }
    }

    /**
     * 分发通知-下载任务完成
     */
    private void dispatchOK(final String url) {
        final List<DownloadRequest> tasks = findTasks(url);
        if (tasks == null) {
            return;
        }
        // Runs on the calling thread before onOK is posted, so listeners receive onOK only after
        // the files are in place.
        updateCache(tag, tasks);
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest task : tasks) {
                    if (!task.isCancelled() && task.getListener() != null) {
                        task.getListener().onOK(task);
                    }
                }
            }
        });
    }

    /**
     * 将Runnable发送到主线程执行
     */
    private void postToMain(final Runnable runnable) {
        // The wrapper catches any Throwable from a listener, so it is logged instead of
        // propagating into the main looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    TaggedLogger.d(StringDecoder.decode("RSE"),
                                   StringDecoder.decode("d rilepnnodxw oeattl :osecine") + e.getMessage());
                }
            }
        });
    }
}
