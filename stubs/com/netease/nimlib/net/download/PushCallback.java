/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.download;

import com.netease.nimlib.report.constant.ReportEvent2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The download worker of one DownloadManager2 task (the manager names it by this shrunk name): once handed its
 * request (setRequest), it fetches the request's url over HTTP into the request's file, resuming at the offset,
 * retrying up to the retry count, and reports start, length, progress and the end to the request's dispatcher
 * under the url the manager keys the task by. cancel() stops it between reads.
 */
public class PushCallback {

    private volatile boolean cancelled;

    public static PushCallback newInstance() {
        return new PushCallback();
    }

    public void cancel() {
        cancelled = true;
    }

    /** Runs the download on the calling thread (the manager's executor) and returns when it has ended. */
    public void setRequest(Builder request) {
        DownloadDispatcher dispatcher = request.dispatcher;
        String key = request.sourceUrl != null && !request.sourceUrl.isEmpty() ? request.sourceUrl : request.url;
        if (dispatcher != null) {
            dispatcher.onStart2(key);
        }
        int attempts = Math.max(1, request.retryCount);
        int status = 0;
        IOException failure = null;
        for (int i = 0; i < attempts && !cancelled; i++) {
            try {
                status = fetch(request, key, dispatcher);
                failure = null;
                if (status / 100 == 2 || status == 416) {
                    break;
                }
            } catch (IOException e) {
                failure = e;
            }
        }
        if (cancelled || dispatcher == null) {
            return;
        }
        if (failure == null && (status / 100 == 2 || status == 416)) {
            dispatcher.onOK2(key);
        } else if (status == 403 && DownloadManager2.isExpired(request.url)) {
            dispatcher.onExpire2(key, "url expired");
        } else {
            dispatcher.onFail2(key, failure != null ? failure.toString() : "http status " + status);
        }
    }

    /** One attempt; the status code (416: the file is already whole from the offset on). */
    private int fetch(Builder request, String key, DownloadDispatcher dispatcher) throws IOException {
        File file = new File(request.tag);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long offset = Math.max(0L, request.offset);
        HttpURLConnection connection = (HttpURLConnection) new URL(DownloadManager2.addHttpPrefix(request.url)).openConnection();
        try {
            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.timeout);
            connection.setUseCaches(request.useCache);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                return status;
            }
            if (status != HttpURLConnection.HTTP_PARTIAL) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            if (dispatcher != null && length >= 0) {
                dispatcher.onGetLength2(key, offset + length);
            }
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[8192];
                long done = offset;
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (dispatcher != null) {
                        dispatcher.onProgress2(key, done);
                    }
                }
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }

    /** What one download fetches: built by BuilderImpl from the manager's task. */
    public static class Builder {
        String url;
        String tag;
        String sourceUrl;
        DownloadDispatcher dispatcher;
        long offset;
        boolean useCache;
        Map<String, String> headers;
        int retryCount;
        int timeout;
        ReportEvent2 priority;

        /** Builds a download of url into the file tag. */
        public static class BuilderImpl {
            private final Builder request = new Builder();

            public BuilderImpl(String url, String tag) {
                request.url = url;
                request.tag = tag;
            }

            /** The url the manager keys the task by, when it differs from the one fetched (a redirect). */
            public BuilderImpl setSourceUrl(String sourceUrl) {
                request.sourceUrl = sourceUrl;
                return this;
            }

            public BuilderImpl setDispatcher(DownloadDispatcher dispatcher) {
                request.dispatcher = dispatcher;
                return this;
            }

            public BuilderImpl setOffset(long offset) {
                request.offset = offset;
                return this;
            }

            public BuilderImpl setUseCache(boolean useCache) {
                request.useCache = useCache;
                return this;
            }

            public BuilderImpl setHeaders(Map<String, String> headers) {
                request.headers = headers;
                return this;
            }

            public BuilderImpl setRetryCount(int retryCount) {
                request.retryCount = retryCount;
                return this;
            }

            public BuilderImpl setTimeout(int timeout) {
                request.timeout = timeout;
                return this;
            }

            public BuilderImpl setPriority(ReportEvent2 priority) {
                request.priority = priority;
                return this;
            }

            public Builder build() {
                return request;
            }
        }
    }
}
