package app.live.room5;

import app.chat.ChatFragment;
import app.event2.AppEventBus;

/**
 * The action value picks the work: 0 posts room event 4129, 1 only reads a constant; any other value
 * does nothing here (its branch, FieldFormatter.format(), is in DelayedActionRunnableInternals; nothing posts it).
 */
public final class DelayedActionRunnable implements Runnable {
    public final int action;

    public DelayedActionRunnable(int value) {
        this.action = value;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                int s = LiveRoomFragment5.INITIAL_STATE;
                AppEventBus ir1 = AppEventBus.INSTANCE;
                AppEventBus.post(4129, null);
                return;
            }
            case 1: {
                int i = ChatFragment.clickState;
                return;
            }
        }
    }
}
