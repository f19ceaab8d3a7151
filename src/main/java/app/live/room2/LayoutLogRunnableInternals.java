package app.live.room2;

import com.netease.nimlib.report.u_2;

/**
 * The default branch of {@link LayoutLogRunnable#run()} moved unchanged here: nothing
 * in the tree posts a LayoutLogRunnable with a type other than 0 (LiveRoomPanel posts type 0 only), and the
 * branch calls the IM SDK's obfuscated {@code com.netease.nimlib.report.u_2.fE}, which no public API matches.
 * This file stays out of the build.
 */
final class LayoutLogRunnableInternals {

    static void run(Object value, int argument) {
        switch (0) {
            default:
                // Every type other than 0 expects value to be a u_2.
                u_2.fE((u_2) value, argument);
                return;
        }
    }
}
