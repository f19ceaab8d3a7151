/*
 * Logs the height that LiveRoomPanel.adjustHeights applied, next to the current heights of the
 * panel's video and secondary containers. adjustHeights posts it onto the video container, so it
 * runs after the current work on the view queue. Only type 0 does any work; every other type
 * returns at once.
 */
package app.live.room2;

import android.view.View;

import app.core4.ErrorLogger;
import StringDecoder.StringDecoder;

public final class LayoutLogRunnable implements Runnable {
    public final int type;
    public final Object value;
    public final int argument;

    /**
     * The parameter order differs from the field order: the first parameter is the height to log
     * and the second selects the branch.
     */
    public LayoutLogRunnable(int argument, int type, Object value) {
        this.type = type;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        int argument = this.argument;
        Object value = this.value;
        switch (type) {
            case 0:
                {
                    LiveRoomPanel liveRoomPanel = (LiveRoomPanel) value;
                    View view = liveRoomPanel.videoContainer;
                    // Both heights are null when attachViews has not found the container, so the
                    // message prints "null" instead of throwing.
                    Integer numValueOf = view != null ? Integer.valueOf(view.getHeight()) : null;
                    View view2 = liveRoomPanel.secondaryContainer;
                    Integer numValueOf2 = view2 != null ? Integer.valueOf(view2.getHeight()) : null;
                    String message = StringDecoder.decode("p2t=Hgikhe") + argument + StringDecoder.decode(",=hithe1g") + numValueOf
                            + StringDecoder.decode(",=hithe2g") + numValueOf2;
                    ErrorLogger.log(LiveRoomPanel.LOG_TAG, message);
                    return;
                }
            // The old default branch (types other than 0, a value of the IM SDK's obfuscated
            // com.netease.nimlib.report.u_2) is in LayoutLogRunnableInternals, out of the build:
            // the tree posts only type 0.
            default:
                return;
        }
    }
}
