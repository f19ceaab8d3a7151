/*
 * Gets the main container's height for LiveRoomPanel.attachViews. It shows the container, then
 * passes the measured height to adjustHeights. If the container has not been measured yet, it
 * registers a PanelLayoutListener to do that after the first layout.
 */
package app.live.room2;

import android.view.ViewGroup;

import app.core4.ErrorLogger;
import StringDecoder.StringDecoder;
import app.ui12.ViewAndNetUtil;

public final class LayoutMeasureRunnable implements Runnable {
    public final ViewGroup container;
    public final int uid;
    public final LiveRoomPanel panel;

    public LayoutMeasureRunnable(int uid, ViewGroup container, LiveRoomPanel panel) {
        this.container = container;
        this.uid = uid;
        this.panel = panel;
    }

    @Override
    public final void run() {
        ViewGroup container = this.container;
        ViewAndNetUtil.setVisibleOrGone(container, true);
        int uid = this.uid;
        ErrorLogger.log(LiveRoomPanel.LOG_TAG, StringDecoder.decode("rcPnrin,AuoekLrehn=didk") + uid);
        int measuredHeight = container.getMeasuredHeight();
        LiveRoomPanel panel = this.panel;
        // A height of 0 means the container has not been measured yet. Passing 0 to adjustHeights
        // would start rendering without resizing either video container.
        if (measuredHeight > 0) {
            panel.adjustHeights(measuredHeight, uid);
        } else {
            // Not measured yet: wait for the first layout pass.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(uid, container, panel));
        }
    }
}
