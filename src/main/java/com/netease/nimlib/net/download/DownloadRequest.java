/*
 * Holds one caller's download request: URL, grouping tag, derived key, resume offset, cache flag,
 * headers, retry count, timeout, priority, listener and a cancelled flag. The key is built once
 * from the tag, an encoded separator and the MD5 of the URL; setUrl and update do not rebuild it.
 * DownloadManager2 reads the getters when it schedules, and the dispatcher checks isCancelled and
 * the listener before each callback.
 */
package com.netease.nimlib.net.download;

import StringDecoder.StringDecoder;

import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.util.HashUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ReflectionUtils;

/**
 * 下载请求
 */

public class DownloadRequest {
    private String url;                                         // 下载任务的URL
    private String tag;                                         // 下载文件的分组标识
    private String key;                                         // 下载请求的唯一标识
    private long resumeOffset;                                  // 断点续传起始位置，单位字节
    private boolean cancelled = false;                          // 下载请求是否被取消
    private DownloadCallback listener;                          // 下载回调监听者
    private boolean useCache = true;                            //是否使用cache
    /**
     * Final and only added to: update merges with putAll, overwriting equal keys, and getHeaders
     * returns this same map.
     */
    private final Map<String, String> headers = new HashMap<>();
    private int retryCount = 3;
    private int timeout = 5000;
    private ReportEvent2 priority = ReportEvent2.DEFAULT;
    private String category;

    /**
     * 构造下载请求
     *
     * @param url      下载地址
     * @param tag      下载文件的分组
     * @param listener 下载监听回调
     */
    public DownloadRequest(String url, String tag, DownloadCallback listener) {
        // Starts at resume offset 0.
        this(url, tag, listener, 0L);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 构造下载请求
     *
     * @param url          下载地址
     * @param tag          下载文件分组
     * @param listener     下载监听回调
     * @param resumeOffset 断点续传起始位置，单位字节
     */
    public DownloadRequest(String url, String tag, DownloadCallback listener, long resumeOffset) {
        this.url = url;
        this.tag = tag;
        this.listener = listener;
        this.resumeOffset = resumeOffset;
        // Key is the tag, then an encoded separator, then the MD5 of the URL given here, so two
        // requests with the same tag and URL share a key.
        this.key = ReflectionUtils.newBuilder(tag).append(StringDecoder.decode("@lr#u")).append(HashUtils.md5OfString(url)).toString();
    }

    /**
     * Replaces every settable field except the key, which keeps the value derived from the
     * constructor's URL.
     */
    public void update(String url, boolean useCache, Map<String, String> headers, int retryCount, int timeout,
                       DownloadCallback listener, ReportEvent2 priority) {
        this.url = url;
        this.useCache = useCache;
        // A null map leaves the existing headers as they are.
        if (headers != null) {
            this.headers.putAll(headers);
        }
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.listener = listener;
        this.priority = priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 设置断点续传起始位置，单位字节
     */
    public void setResumeOffset(long resumeOffset) {
        this.resumeOffset = resumeOffset;
    }

    /**
     * 取消下载请求
     */
    public void cancel() {
        // The flag is set before the callback, so onCancel already sees isCancelled() as true; it
        // runs on the caller's thread.
        this.cancelled = true;
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public boolean getUseCache() {
        return useCache;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return this.key;
    }

    public long getResumeOffset() {
        return resumeOffset;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public DownloadCallback getListener() {
        return listener;
    }

    public ReportEvent2 getPriority() {
        return priority;
    }
}
