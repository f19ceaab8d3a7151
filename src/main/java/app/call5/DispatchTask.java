/*
 * Runs the work chosen by its mode: mode 0 posts a sticky ValueBox carrying code 4153 and
 * Boolean.TRUE through EventBus, and every other mode does nothing.
 */
package app.call5;

import app.video.recommend.RecoVideoActivity;

import app.event2.EventBus;

import app.live.ctrl.ValueBox;

public final class DispatchTask
        implements Runnable {
    public final int mode;

    public DispatchTask(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int i2 = RecoVideoActivity.INITIAL_INDEX;
                EventBus eventBus = EventBus.INSTANCE;
                EventBus.postSticky(new ValueBox(4153, Boolean.TRUE));
                return;
            }
        }
    }
}
