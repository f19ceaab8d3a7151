/*
 * Coordinates downloads so that each URL has at most one registered DownloadTask, while any number
 * of requests wait on it. submitTask records a request in the per-URL pending list and, when no
 * task is registered for that URL, hands a RequestRunnable to the thread pool; the runnable may
 * first sleep a random delay, then scheduleTask registers a DownloadTask under the shared lock.
 * URLs flagged as IM URLs first go to the server as a SafeUrlRequest to get a redirect address;
 * others go straight to deliverResult. deliverResult gives the task's worker a built request,
 * drops the URL from both maps and wakes threads waiting on the task. Static helpers add a prefix
 * to URLs and write and check time-limit query parameters.
 */
package com.netease.nimlib.net.download;

import StringDecoder.StringDecoder;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.log.LogHelper;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.request2.SafeUrlRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.e.SafeUrlResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.plugin.interact.IChatRoomInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.thread.PriorityExecutor;
import com.netease.nimlib.util.MixPushContext;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 下载管理器
 */
public class DownloadManager2 {
    /**
     * Guards both maps below; every read or write of runningTasks and pendingTasks in this class
     * happens inside synchronized (lock), except in removeTask, whose callers already hold it.
     */
    private final Object lock = new Object();
    /**
     * Keyed by URL, so a second submit for the same URL finds the task here and does not start
     * another runnable.
     */
    private Map<String, DownloadTask> runningTasks;                   // 执行中的任务列表
    /**
     * An entry stays until deliverResult or a cancel removes it, and scheduleTask does nothing for
     * a URL with no entry.
     */
    private Map<String, List<DownloadRequest>> pendingTasks;          // 等待子任务列表
    private PriorityExecutor executor;                                // 下载线程池

    private DownloadManager2() {
        init();
    }

    public static DownloadManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 初始化下载管理器
     */
    private void init() {
        this.pendingTasks = new HashMap<>();
        this.runningTasks = new HashMap<>();
        // The pool's name comes from StringDecoder; the remaining arguments are the shared pool
        // config and a flag passed through unchanged.
        executor = new PriorityExecutor(StringDecoder.decode("HlgwanrdDtnaepaotMo"), PriorityExecutor.poolConfig, true);
    }

    /**
     * 提交下载任务
     */
    public void submitTask(DownloadRequest request) {
        submitTask(request, false);
    }

    /**
     * needDelay only makes the runnable sleep a random time before scheduling, and only while
     * AbTestConfig.isCacheEnabled() is true.
     */
    public void submitTask(DownloadRequest request, boolean needDelay) {
        String url = request.getUrl();
        DownloadTask task;

        synchronized (lock) {
            // 若Manager中没有下载该链接的Task，则会创建一个新的，并通过之后的缓存过程将资源缓存到其他根据key存储的文件中
            // 若已经有下载该链接的Task，则会直接等待其中下载成功或者失败的结果然后通过本地文件路径进行复制
            // pendingTasks作为一个缓存池，存储正在等待中以及下载中的链接的Task
            List<DownloadRequest> waitingTasks = pendingTasks.get(url);
            if (waitingTasks == null) {
                waitingTasks = new LinkedList<>();
                pendingTasks.put(url, waitingTasks);
            }
            // contains uses equals, so submitting the same request twice leaves one entry and
            // cancel needs one call to remove it.
            if (!waitingTasks.contains(request)) {
                waitingTasks.add(request);
            }

            // Read inside the lock, but execute runs outside it, so two callers can both see null
            // and queue two runnables; scheduleTask re-checks runningTasks under the lock, and the
            // later runnable returns without doing anything.
            task = runningTasks.get(url);
        }

        // The resume offset fills the startTime slot and the request key becomes the tag; the
        // runnable is built even when no pool thread will run it.
        RequestRunnable requestRunnable = new RequestRunnable(url, request.getKey(), request.getResumeOffset(), request.getUseCache(), request.getHeaders(),
                                                              request.getRetryCount(), request.getTimeout(), new DownloadCallbackDispatcher(url,
                                                                                                                                            request.getKey()), request.getPriority());
        requestRunnable.setDelayEnabled(needDelay);
        if (task == null) {
            executor.execute(requestRunnable);
        }
    }

    /**
     * 取消下载任务
     */
    public void cancel(DownloadRequest request) {
        synchronized (lock) {
            String url = request.getUrl();
            List<DownloadRequest> tasks = pendingTasks.get(url);
            if (tasks != null) {
                // A request is only cancelled if its URL still has a pending list; after
                // deliverResult clears the URL, this call does nothing.
                request.cancel();
                tasks.remove(request);
                // Once the last waiter leaves, removeTask also cancels the running worker and
                // wakes its waiters.
                if (tasks.size() == 0) {
                    removeTask(url);
                }
            }
        }
    }

    /**
     * Returns the list object the manager changes under the lock, not a copy, or null when nothing
     * is pending for url.
     */
    public List<DownloadRequest> getTasks(String url) {
        synchronized (lock) {
            return pendingTasks.get(url);
        }
    }

    public DownloadTask getRunningTask(String url) {
        synchronized (lock) {
            return runningTasks.get(url);
        }
    }

    /**
     * 取消全部下载任务
     */
    public void cancelAll() {
        synchronized (lock) {
            // Keys are copied to an array first because removeTask deletes from pendingTasks while
            // the loop walks it; iterating the key set directly would throw
            // ConcurrentModificationException.
            Object[] keys = pendingTasks.keySet().toArray();
            for (Object key : keys) {
                List<DownloadRequest> tasks = pendingTasks.get(key);
                if (tasks != null) {
                    for (DownloadRequest request : tasks) {
                        request.cancel();
                    }
                }
                removeTask((String) key);
            }
        }
    }

    /**
     * Static bridge so the inner RequestRunnable can reach the private scheduleTask.
     */
    public static void queueRequest(DownloadManager2 manager, String sourceUrl, String requestUrl, String tag,
                                    long startTime, boolean useCache, Map headers,
                                    int retryCount, int timeout,
                                    DownloadDispatcher callback, ReportEvent2 priority) {
        manager.scheduleTask(sourceUrl, requestUrl, tag, startTime, useCache, headers, retryCount,
                             timeout, callback, priority);
    }

    /**
     * Static bridge used from the anonymous response callback to reach the private deliverResult.
     */
    public static void forwardRequest(DownloadManager2 manager, String url, String requestId, long startTime,
                                      DownloadDispatcher callback, String tag, boolean useCache, Map headers,
                                      int retryCount, int timeout,
                                      DownloadTask task, ReportEvent2 priority) {
        manager.deliverResult(url, requestId, startTime,
                              callback, tag, useCache, headers, retryCount, timeout, task, priority);
    }

    /**
     * 线程池里的线程
     */
    public class RequestRunnable implements Runnable {
        private ReportEvent2 priority;
        private String url; // 源链接
        private String tag;
        private long startTime;
        private String requestKey;
        private DownloadDispatcher callback;
        private final boolean useCache;
        private final Map<String, String> headers;
        private final int retryCount;
        private final int timeout;
        private boolean delayEnabled;

        /**
         * 构造线程
         */
        public RequestRunnable(String url, String key, long startTime, boolean useCache, Map<String, String> headers,
                               int retryCount, int timeout,
                               DownloadDispatcher callback, ReportEvent2 priority) {
            this.url = url;
            // The map key is always the submitted URL, so scheduleTask receives the same string as
            // both oldUrl and requestUrl.
            requestKey = url;
            tag = key;
            this.startTime = startTime;
            this.callback = callback;
            this.useCache = useCache;
            this.headers = headers;
            this.retryCount = retryCount;
            this.timeout = timeout;
            this.priority = priority;
        }

        @Override
        public void run() {
            try {
                int delayRange;
                int maxPollInterval = 0;
                // The lower bound comes from getMaxQueueSize and the upper from
                // getMaxPollInterval; with 100 and 300 randNum is 201 and the sleep lasts 100 to
                // 300 ms. The upper bound must not be below the lower, or nextInt throws, the
                // catch below logs it, and the request is never scheduled.
                if (delayEnabled && AbTestConfig.isCacheEnabled()) {
                    maxPollInterval = AbTestConfig.getMaxQueueSize();
                    delayRange = AbTestConfig.getMaxPollInterval();
                    int randNum = delayRange - maxPollInterval + 1;
                    Random random = new Random();
                    SystemClock.sleep(maxPollInterval + random.nextInt(randNum));
                }
                queueRequest(DownloadManager2.this, url,
                             requestKey, tag, startTime, useCache, headers, retryCount, timeout, callback, priority);
            } catch (Throwable e) {
                String logTag = StringDecoder.decode("RSE");
                LogHelper.appendAndLogError("D ootlid eenwac:nxop", new StringBuilder(), e, logTag);
            }
        }

        public void setDelayEnabled(boolean delayEnabled) {
            this.delayEnabled = delayEnabled;
        }
    }

    /**
     * 单例模式持有者
     */

    public static final class SingletonHolder {
        // 内部类自带线程安全性
        private static final DownloadManager2 INSTANCE = new DownloadManager2();

        /**
         * Calling getInstance loads the holder class, so the manager and its pool are built on
         * first use.
         */
        public static DownloadManager2 getInstance() {
            return INSTANCE;
        }
    }

    public static String addHttpPrefix(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // A prefix is added only when the URL starts with neither decoded prefix; null or empty
        // input comes back as it is.
        return (!url.startsWith(StringDecoder.decode("http://")) && !url.startsWith(StringDecoder.decode("htp/:t/s"))) ? StringDecoder.decode("http://") + url : url;
    }

    public static boolean isImUrl(String url) {
        int imUrl = 0;
        Uri uri = Uri.parse(url);
        String key = null;
        try {
            // Uri.getQueryParameter throws for non-hierarchical URIs; the catch leaves key null,
            // which is then handed to parseInt.
            key = uri.getQueryParameter(StringDecoder.decode("_im_url"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        imUrl = MixPushContext.parseInt(key);
        // Only a parameter value that parses to exactly 1 marks the URL, and only those URLs are
        // sent to the server in scheduleTask.
        return imUrl == 1;
    }

    /**
     * Runs with lock already held, from cancel and cancelAll; it cancels the worker before
     * removing the task so threads woken by wakeWaiters see a cancelled worker.
     */
    private void removeTask(String url) {
        pendingTasks.remove(url);

        DownloadTask task = runningTasks.get(url);
        if (task != null) {
            task.worker.cancel();
            runningTasks.remove(url);
            wakeWaiters(task);
        }
    }

    private boolean isIndependentChatRoom(String requestUrl) {
        if (TextUtils.isEmpty(requestUrl)) {
            return false;
        }
        // Returns false when no chat-room interact is registered, so sendToServer then uses the
        // session manager.
        IChatRoomInteract chatRoomInteract = (IChatRoomInteract) InteractRegistry.getInstance().getInteract(IChatRoomInteract.class);
        if (chatRoomInteract == null) {
            return false;
        }
        return chatRoomInteract.independent(requestUrl);
    }

    public static boolean isExpired(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean expired = false;
        Uri uri = Uri.parse(addHttpPrefix(url));
        String time = null;
        String terminate = null;

        try {
            time = uri.getQueryParameter(StringDecoder.decode("cmieeetrTa"));
            terminate = uri.getQueryParameter(StringDecoder.decode("sTvvrilemaui"));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The check applies only when both parameters are present; a URL without them never counts
        // as expired.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(terminate)) {
            long current = System.currentTimeMillis() / 1000;
            // Both values must be decimal integers; Long.valueOf throws NumberFormatException
            // here, outside the try above.
            long create = Long.valueOf(time);
            long validity = Long.valueOf(terminate);

            // Elapsed seconds must be strictly greater than the validity: created 1000, validity
            // 600, checked at 1600 gives 600 and is not expired, at 1601 it is.
            if (current - create > validity) {
                expired = true;
            }
        }

        return expired;
    }

    /**
     * Writes the same two parameters isExpired reads: the current time in seconds as the creation
     * time and expireTime as the validity in seconds; first picks the leading separator, and a
     * non-positive expireTime gives null.
     */
    public static String buildTimeParam(long expireTime, boolean first) {
        if (expireTime <= 0) {
            return null;
        }
        StringBuilder paramBuilder = new StringBuilder();
        if (first) {
            paramBuilder.append(StringDecoder.decode("?"));
        } else {
            paramBuilder.append(StringDecoder.decode("&"));
        }
        paramBuilder.append(StringDecoder.decode("cmieeetrTa")).append(StringDecoder.decode("=")).append(System.currentTimeMillis() / 1000).append(StringDecoder.decode("&"))
                    .append(StringDecoder.decode("sTvvrilemaui")).append(StringDecoder.decode("=")).append(expireTime);
        return paramBuilder.toString();
    }

    private void deliverResult(String originalUrl, String forwardUrl, long time, DownloadDispatcher dispatcher,
                               String tag, boolean useCache, Map<String, String> headers, int retryCount, int timeout,
                               DownloadTask task, ReportEvent2 priority) {
        PushCallback.Builder request = new PushCallback.Builder.BuilderImpl(originalUrl, tag)
                .setSourceUrl(forwardUrl)
                .setDispatcher(dispatcher)
                .setOffset(time)
                .setUseCache(useCache)
                .setHeaders(headers)
                .setRetryCount(retryCount)
                .setTimeout(timeout)
                .setPriority(priority)
                .build();
        task.worker.setRequest(request);

        // The map key is forwardUrl when present. From sendToServer with a redirect, originalUrl
        // is the new address and forwardUrl the scheduled URL; without one, forwardUrl is null.
        // Either way the scheduled URL is removed.
        originalUrl = TextUtils.isEmpty(forwardUrl) ? originalUrl : forwardUrl;
        synchronized (lock) {
            // Identity check: if a cancel removed this task and a new one was registered for the
            // URL, the new task and its waiters are left alone.
            if (runningTasks.get(originalUrl) == task) {
                runningTasks.remove(originalUrl);
                pendingTasks.remove(originalUrl);
            }
        }

        // Waiters are woken whether or not the maps still held this task.
        wakeWaiters(task);
    }

    /**
     * 将url进行传递
     */
    private void sendToServer(final String url, final String oldUrl, final long time, final DownloadDispatcher callback,
                              final String tag, final boolean useCache, final Map<String, String> headers,
                              final int retryCount, final int timeout,
                              final DownloadTask task, final ReportEvent2 priority) {
        ResponseCallback innerCallback = new ResponseCallback(new SafeUrlRequest(url)) {
            @Override
            public void onResponse(BaseResponse response) {
                // Any non-OK response, or an OK one with an empty redirect, falls back to
                // downloading the original URL, so the task always reaches deliverResult once a
                // response arrives.
                if (response.isHttpOk()) {
                    String newUrl = ((SafeUrlResponse) response).getRedirectUrl();
                    if (!TextUtils.isEmpty(newUrl)) {
                        forwardRequest(DownloadManager2.this, newUrl, url, time,
                                       callback, tag, useCache, headers, retryCount, timeout, task, priority);
                        return;
                    }
                }
                forwardRequest(DownloadManager2.this, url, null, time, callback, tag,
                               useCache, headers, retryCount, timeout, task, priority);
            }
        };

        // Requests tied to an independent chat room go over that room's channel; all others go
        // through the shared session.
        if (isIndependentChatRoom(oldUrl)) {
            IChatRoomInteract interact = (IChatRoomInteract) InteractRegistry.getInstance().getInteract(IChatRoomInteract.class);
            interact.addSendTask(innerCallback, oldUrl);
        } else {
            SessionManager.getInstance().sendRequest(innerCallback);
        }
    }

    /**
     * 提交下载任务
     * <p>
     * 为了实现URL的clean，采用的策略是
     * 1、树状管理下载任务：将类似的任务对应到同一个主任务下的不同子任务，返回所有子任务的状态
     * 2、file rename机制：针对一个资源下载任务，只会对其最后的结果进行重命名，中间会进行拷贝
     */
    private void scheduleTask(final String oldUrl, String requestUrl, String tag, long time,
                              final boolean useCache, Map<String, String> headers, int retryCount, int timeout,
                              DownloadDispatcher callback, ReportEvent2 priority) {
        final String url = requestUrl;
        DownloadTask task;
        synchronized (lock) {
            // A missing pending entry means every request for the URL was cancelled before this
            // runnable ran.
            if (!pendingTasks.containsKey(url)) {
                return;
            }
            if (runningTasks.containsKey(url)) {
                return;
            }

            // Registered before the server round trip, so submits arriving meanwhile see a running
            // task and only join the pending list.
            task = new DownloadTask(PushCallback.newInstance());
            runningTasks.put(url, task);
        }

        if (isImUrl(url)) {
            sendToServer(url, oldUrl, time, callback, tag, useCache, headers, retryCount, timeout, task, priority);
        } else {
            deliverResult(url, null, time, callback, tag, useCache, headers, retryCount, timeout, task, priority);
        }
    }

    private void wakeWaiters(DownloadTask task) {
        // notifyAll needs the task's own monitor, not lock; it releases every thread blocked in
        // task.wait().
        synchronized (task) {
            task.notifyAll();
        }
    }
}
