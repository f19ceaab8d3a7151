/*
 * Handles the first global layout of the main container when LayoutMeasureRunnable found no
 * measured height. It passes the laid-out height to LiveRoomPanel.adjustHeights, logs both the
 * laid-out and the measured height, and then unregisters itself.
 */
package app.live.room2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.core4.ErrorLogger;
import app.util.layout.LayoutMeasureHelper;

public final class PanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup container;
    public final LiveRoomPanel panel;
    public final int uid;

    public PanelLayoutListener(int uid, ViewGroup container, LiveRoomPanel panel) {
        this.container = container;
        this.panel = panel;
        this.uid = uid;
    }

    @Override
    public final void onGlobalLayout() {
        ViewGroup viewGroup = this.container;
        int height = viewGroup.getHeight();
        int measuredHeight = viewGroup.getMeasuredHeight();
        this.panel.adjustHeights(height, this.uid);
        ErrorLogger.log(LiveRoomPanel.LOG_TAG, LayoutMeasureHelper.buildKeyValueString("p1t=Hgikhe", new StringBuilder(), height, ",tgih=Hk2ep", measuredHeight));
        // Removed after the first callback; otherwise every later layout pass would resize and
        // bind the streams again.
        viewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
