package app.live;

import work.PendingWork;

/**
 * The default branch of {@link ShowLoadingTask#run()} moved here unchanged:
 * the tree constructs ShowLoadingTask only as mode 0 (LiveRoomRtcPresenter, twice),
 * and the default branch needs work.PendingWork, declared nowhere. This file stays out of the build.
 */
final class ShowLoadingTaskInternals {

    static void run(int mode) {
        switch (mode) {
            default: {
                PendingWork.flush();
                return;
            }
        }
    }
}
