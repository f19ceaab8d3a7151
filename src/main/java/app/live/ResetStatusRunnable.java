/*
 * Runnable that posts a new IndexedFlag(false, 0) on the EventBus each time it runs; it holds no
 * state.
 */
package app.live;

import app.event2.EventBus;

import app.model.data.IndexedFlag;

/**
 * 发送 IndexedFlag(false, 0) 事件
 */
public final class ResetStatusRunnable implements Runnable {
    public ResetStatusRunnable() {
    }

    @Override
    public final void run() {
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new IndexedFlag(false, 0));
    }
}
