/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke.sync.condition;

import com.netease.nimlib.invoke.sync.callback.SyncResult;

/** Waits until a blocking SDK call's result is done (SyncInvoker); SyncCallback signals it. */
public class SyncCallerImpl extends ConditionWaiter {

    private final SyncResult<?> result;

    public SyncCallerImpl(SyncResult<?> result) {
        this.result = result;
        result.attach(this);
    }

    @Override
    public boolean isSatisfied() {
        return result.isDone();
    }
}
