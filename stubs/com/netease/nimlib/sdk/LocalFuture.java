/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/** Result of a call the local services answer at once; the callback runs on the main thread. */
final class LocalFuture<T> implements AbortableFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private int code;
    private T value;

    static <T> LocalFuture<T> success(T value) {
        LocalFuture<T> future = new LocalFuture<T>();
        future.complete(ResponseCode.RES_SUCCESS, value);
        return future;
    }

    static <T> LocalFuture<T> failure(int code) {
        LocalFuture<T> future = new LocalFuture<T>();
        future.complete(code, null);
        return future;
    }

    synchronized void complete(int resultCode, T result) {
        if (done) {
            return;
        }
        done = true;
        code = resultCode;
        value = result;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> requestCallback) {
        callback = requestCallback;
        deliver();
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        aborted = true;
        done = true;
        return true;
    }

    /** Once both the result and the callback are there, the callback runs on the main thread. */
    private void deliver() {
        final RequestCallback<T> cb = callback;
        if (!done || aborted || cb == null) {
            return;
        }
        callback = null;
        final int resultCode = code;
        final T result = value;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (resultCode == ResponseCode.RES_SUCCESS) {
                    cb.onSuccess(result);
                } else {
                    cb.onFailed(resultCode);
                }
            }
        });
    }
}
