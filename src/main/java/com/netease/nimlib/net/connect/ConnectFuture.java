/*
 * Tracks the outcome of one asynchronous connect or write and calls registered listeners once that
 * outcome is known. Completion is recorded by setResult, setFailure or cancel, and each then hands
 * listener notification to the event loop of the session's connector, running it inline when the
 * caller is already on that thread. A listener added after completion is notified at once, also on
 * the event loop, so late subscribers still see the outcome. Changes to the listener list and
 * snapshots of it are taken under this object's monitor, and notification walks a copy, so
 * callbacks may add or clear listeners while it runs.
 */
package com.netease.nimlib.net.connect;

import StringDecoder.StringDecoder;

import app.dispatch4.FieldAppender;

import com.netease.nimlib.net.socket.EventLoop;
import com.netease.nimlib.net.util2.NetUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 连接任务
 */
public class ConnectFuture {
    /**
     * 监听器列表
     */
    private List<FutureListener> listeners;
    /**
     * 任务结果
     */
    private Object result;
    /**
     * 任务异常
     */
    private Throwable cause;
    /**
     * Owning session; its connector supplies the event loop, so the session must already have a
     * connector when this future is built.
     */
    private Session session;
    /**
     * Event loop on which every listener callback runs.
     */
    private EventLoop executor;
    /**
     * 任务返回结果
     */
    private static final Sentinel SUCCESS_MARKER = new Sentinel(StringDecoder.decode("SUCCESS"));
    /**
     * 任务返回结果
     */
    private static final Sentinel CANCELLED_MARKER = new Sentinel(StringDecoder.decode("CACELNDE"));

    /**
     * Reads the executor eagerly, so a null session or a session without a connector fails here
     * rather than at notification time.
     */
    public ConnectFuture(Session session) {
        this.session = session;
        this.executor = this.session.getConnector().getExecutor();
    }

    /**
     * 在事件循环中通知所有监听器
     */
    private void dispatchNotify() {
        // On the loop thread listeners run synchronously before the completing call returns; from
        // any other thread they run later as a queued task.
        if (this.executor.inEventLoop()) {
            notifyListeners();
        } else {
            NetUtils.executeSafely(this.executor, new Runnable() {
                @Override
                public void run() {
                    notifyListenersOf(ConnectFuture.this);
                }
            });
        }
    }

    /**
     * 执行监视器的任务
     */
    private void notifyListeners() {
        List<FutureListener> ls;
        // The copy is taken under the lock and the callbacks run outside it, so a listener that
        // calls addListener or clearListeners neither deadlocks nor disturbs this iteration.
        synchronized (this) {
            ls = this.listeners != null ? new ArrayList<FutureListener>(this.listeners) : null;
        }
        if (ls != null) {
            for (FutureListener l : ls) {
                l.onComplete(this);
            }
        }
    }

    public Session getSession() {
        return this.session;
    }

    /**
     * 删除所有监听器
     */
    public void clearListeners() {
        if (this.listeners != null) {
            synchronized (this) {
                this.listeners.clear();
            }
        }
    }

    /**
     * 执行取消连接任务
     *
     * @return boolean 是否取消成功
     */
    public boolean cancel() {
        // The unlocked check is a fast path; the recheck under the lock means that of two
        // concurrent cancel calls only one stores the marker and returns true.
        if (isDone()) {
            return false;
        } else {
            synchronized (this) {
                if (isDone()) {
                    return false;
                } else {
                    // Storing the marker makes isDone and isCancelled true and isSuccess false.
                    this.result = CANCELLED_MARKER;
                }
            }
            dispatchNotify();
            return true;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("CunetleFrahun{"));
        FieldAppender.append(sb, super.toString(), ",= elurts");
        sb.append(this.result);
        sb.append(StringDecoder.decode(", aesc=u")).append(this.cause);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Static bridge that lets the anonymous Runnable in dispatchNotify reach the private
     * notifyListeners.
     */
    public static void notifyListenersOf(ConnectFuture future) {
        future.notifyListeners();
    }

    public void addListener(FutureListener listener) {
        synchronized (this) {
            if (this.listeners == null) {
                this.listeners = new ArrayList();
            }
            // Duplicates, as judged by equals, are ignored, so a listener is registered and called
            // at most once per registration.
            if (this.listeners.contains(listener)) {
                return;
            }
            this.listeners.add(listener);
        }
        // Runs outside the lock; if the future is still pending, the listener is instead called
        // later by dispatchNotify.
        notifyListener(listener);
    }

    private void notifyListener(final FutureListener listener) {
        if (isDone()) {
            if (this.executor.inEventLoop()) {
                listener.onComplete(this);
            } else {
                NetUtils.executeSafely(this.executor, new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(ConnectFuture.this);
                    }
                });
            }
        }
    }

    public void setResult(Object result) {
        // A null result is replaced by the success marker so that isDone turns true:
        // setResult(null) gives result == SUCCESS_MARKER, isDone() true, isSuccess() true.
        this.result = result != null ? result : SUCCESS_MARKER;
        this.cause = null;
        dispatchNotify();
    }

    public void setFailure(Throwable cause) {
        // The result field is left as it is; a non-null cause alone makes isDone true and
        // isSuccess false.
        this.cause = cause;
        dispatchNotify();
    }

    public Throwable getCause() {
        return this.cause;
    }

    public boolean isDone() {
        return this.result != null || this.cause != null;
    }

    public boolean isSuccess() {
        // Before completion both fields are null and this also returns true, so callers check
        // isDone first.
        return this.cause == null && this.result != CANCELLED_MARKER;
    }

    public boolean isCancelled() {
        return this.result == CANCELLED_MARKER;
    }

    /**
     * Marker objects compared by reference only; the name is used just for toString.
     */
    public final static class Sentinel {
        String name;

        public Sentinel(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("CuueensF etnalrtluhR") + this.name;
        }
    }
}
