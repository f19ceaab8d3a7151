package app.live.room5;

import app.event2.AppEventBus;
import app.format.FieldFormatter;

/**
 * The action-0 and default branches of {@link DelayedActionRunnable#run()}, moved unchanged here:
 * the tree builds DelayedActionRunnable only with actions 0 (LiveRoomFragment5,
 * which nothing constructs) and 1 (ChatFragment); the default branch calls {@code app.format.FieldFormatter},
 * declared nowhere. This file stays out of the build.
 */
final class DelayedActionRunnableInternals {

    static void run(int action) {
        switch (action) {
            case 0: {
                int s = LiveRoomFragment5.INITIAL_STATE;
                AppEventBus ir1 = AppEventBus.INSTANCE;
                AppEventBus.post(4129, null);
                return;
            }
            default: {
                FieldFormatter.INSTANCE.getClass();
                FieldFormatter.format();
                return;
            }
        }
    }
}
