/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke.sync.callback;

import com.netease.nimlib.invoke.sync.condition.ConditionWaiter;
import com.netease.nimlib.sdk.util.api.RequestResult;

/**
 * What a blocking SDK call has received so far: its code, data and exception. It is done once the
 * call's callback ran (or a code was set by the waiting side); SyncCallerImpl waits for that.
 */
public class SyncResult<T> {

    private int code;

    private T data;

    private Throwable exception;

    private boolean done;

    private ConditionWaiter waiter;

    public synchronized void setCode(int code) {
        this.code = code;
        this.done = true;
    }

    public synchronized void setData(T data) {
        this.data = data;
    }

    public synchronized void setException(Throwable exception) {
        this.exception = exception;
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** The waiter to wake when the result is done. */
    public synchronized void attach(ConditionWaiter waiter) {
        this.waiter = waiter;
    }

    /** Wakes the attached waiter, if any. */
    public void signal() {
        ConditionWaiter w;
        synchronized (this) {
            w = waiter;
        }
        if (w != null) {
            w.signal();
        }
    }

    public synchronized RequestResult<T> build() {
        return new RequestResult<>(code, data, exception);
    }
}
