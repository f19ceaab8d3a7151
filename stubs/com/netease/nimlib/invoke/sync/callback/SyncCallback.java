/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke.sync.callback;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * The callback a blocking SDK call sets on its future (SyncInvoker): it fills the result (200 and
 * the data, the failure code, or 1000 and the exception) and wakes the waiting thread.
 */
public class SyncCallback<T> implements RequestCallback<T> {

    private final SyncResult<T> result;

    public SyncCallback(SyncResult<T> result) {
        this.result = result;
    }

    @Override
    public void onSuccess(T param) {
        result.setData(param);
        result.setCode(200);
        result.signal();
    }

    @Override
    public void onFailed(int code) {
        result.setCode(code);
        result.signal();
    }

    @Override
    public void onException(Throwable exception) {
        result.setException(exception);
        result.setCode(1000);
        result.signal();
    }
}
