package app.live.room5;

import app.chat.ChatFragment;

/**
 * The action value picks the work: 1 only reads a constant; other values do nothing here (action 0, which
 * posted room event 4129 for LiveRoomFragment5, and the FieldFormatter default are in
 * DelayedActionRunnableInternals).
 */
public final class DelayedActionRunnable implements Runnable {
    public final int action;

    public DelayedActionRunnable(int value) {
        this.action = value;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1: {
                int i = ChatFragment.clickState;
                return;
            }
        }
    }
}
