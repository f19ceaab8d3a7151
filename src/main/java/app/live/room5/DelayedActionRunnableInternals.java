package app.live.room5;

import app.format.FieldFormatter;

/**
 * The default branch of {@link DelayedActionRunnable#run()}, moved unchanged here (a move, not a deletion;
 * decision 24): the tree builds DelayedActionRunnable only with actions 0 (LiveRoomFragment5) and 1
 * (ChatFragment), and this branch calls {@code app.format.FieldFormatter}, declared nowhere. This file stays
 * out of the build.
 */
final class DelayedActionRunnableInternals {

    static void run(int action) {
        switch (action) {
            default: {
                FieldFormatter.INSTANCE.getClass();
                FieldFormatter.format();
                return;
            }
        }
    }
}
