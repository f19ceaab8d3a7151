/*
 * A process-wide singleton that runs HTTP requests on a PriorityExecutor and hands each result to
 * a ResponseCallback. The callback runs either on the worker thread or on the main thread through
 * a Handler. init must run once before any request; until then requestAsync drops work silently.
 * Every requestAsync overload funnels into the seven-argument one, which wraps its arguments in a
 * RequestTask. Each task chooses HttpRequester.executeWithBody or HttpRequester.request and
 * forwards the resulting status, body and error.
 */
package com.netease.nimlib.net.http;

import static StringDecoder.StringDecoder.decode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.net.util.HttpUtils;
import com.netease.nimlib.thread.PriorityExecutor;

import java.util.Map;

/**
 * 异步HTTP请求客户端
 */
public class AsyncHttpClient {

    /**
     * Null until init runs, and it is only dereferenced after the initialized check in
     * requestAsync.
     */
    private PriorityExecutor executor;

    private Handler mainHandler;

    private static AsyncHttpClient instance;

    /**
     * Lets repeated init calls return early, so the executor and handler are created at most once.
     */
    private boolean initialized = false;

    private AsyncHttpClient() {

    }

    /**
     * Only creates the instance and does not initialize it, so callers still need init(Context)
     * before requests are accepted.
     */
    public static synchronized AsyncHttpClient getInstance() {
        if (instance == null) {
            instance = new AsyncHttpClient();
        }
        return instance;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }

        executor =
                new PriorityExecutor(decode("NHD_MS_PTKIT"), new PriorityExecutor.PoolConfig(
                        1, 2, 30 * 1000, true));
        // Bound to the main looper, so tasks with callbackOnMain set deliver their result on the
        // main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        initialized = true;
    }

    /**
     * 异步请求任务
     */
    public class RequestTask implements Runnable {

        private String url;
        private Map<String, String> params;
        private String body;

        private ResponseCallback callback;

        /**
         * When true, the task uses executeWithBody and sends body; when false, it uses request and
         * ignores body.
         */
        private boolean hasBody;

        private boolean callbackOnMain;
        /**
         * Passed unchanged to HttpRequester, which treats it as the report event only when it is a
         * ReportEvent2.
         */
        private Object obj;

        public RequestTask(String url, Map<String, String> params, String body, ResponseCallback callback,
                           boolean hasBody, boolean callbackOnMain, Object obj) {
            this.url = url;
            this.params = params;
            this.body = body;
            this.callback = callback;
            this.hasBody = hasBody;
            this.callbackOnMain = callbackOnMain;
            this.obj = obj;
        }

        @Override
        public void run() {
            // Final so the posted Runnable can capture it; HttpRequester stores any failure in the
            // response rather than throwing.
            final HttpRequester.HttpResponse<String> httpResponse;

            if (hasBody) {
                httpResponse = HttpRequester.executeWithBody(url, params, body, obj);
            } else {
                httpResponse = HttpRequester
                        .request(url, params, obj);
            }

            if (callbackOnMain) {
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(httpResponse.body, httpResponse.statusCode,
                                    httpResponse.error);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onResponse(httpResponse.body, httpResponse.statusCode, httpResponse.error);
                }
            }
        }
    }

    public void requestAsync(String url, Map<String, String> queryParams, boolean callbackOnMain,
                             Object obj, ResponseCallback callback) {
        // The query map is folded into the URL, so the task gets null headers, a null body and
        // hasBody false, which makes it a plain request.
        url = HttpUtils.appendQueryParams(url, queryParams);
        requestAsync(url, null, null, false, callbackOnMain, obj, callback);
    }

    public void requestAsync(String url, Map<String, String> headerMap, String body, boolean callbackOnMain,
                             ResponseCallback callback) {
        requestAsync(url, headerMap, body, callbackOnMain, null, callback);
    }

    public void requestAsync(String url, Map<String, String> headerMap, String body, boolean callbackOnMain,
                             Object obj, ResponseCallback callback) {
        // Always sets hasBody to true, so the body path is used even when body is null.
        requestAsync(url, headerMap, body, true, callbackOnMain, obj, callback);
    }

    public void requestAsync(String url, Map<String, String> headerMap, String body, boolean hasBody,
                             boolean callbackOnMain, Object obj, ResponseCallback callback) {
        // Before init, the request is discarded and the callback is never invoked.
        if (!initialized) {
            return;
        }

        executor.execute(new RequestTask(url, headerMap, body, callback, hasBody, callbackOnMain, obj));
    }

    public interface ResponseCallback {
        void onResponse(String resData, int statusCode, Throwable exception);
    }
}
