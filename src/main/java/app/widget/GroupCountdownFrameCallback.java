/*
 * Choreographer frame callback that acts only while the MarqueeScroller is in state 3: it lowers
 * the scroller's mode and restarts scrolling with the new mode.
 */
package app.widget;

import android.view.Choreographer;

public final class GroupCountdownFrameCallback implements Choreographer.FrameCallback {
    public final MarqueeScroller scroller;

    public GroupCountdownFrameCallback(MarqueeScroller marqueeScroller) {
        this.scroller = marqueeScroller;
    }

    @Override
    public final void doFrame(long j) {
        if (this.scroller.state == 3) {
            // The guard stops the count at -1: mode 2 becomes 1, mode 0 becomes -1, and -1 stays
            // -1.
            if (this.scroller.mode >= 0) {
                this.scroller.mode = this.scroller.mode - 1;
            }
            this.scroller.startScrolling(this.scroller.mode);
        }
    }
}
