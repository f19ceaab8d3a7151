/*
 * Choreographer frame callback whose only job is to advance the MarqueeScroller by one frame
 * through advanceFrame.
 */
package app.widget;

import android.view.Choreographer;

public final class GroupRefreshFrameCallback implements Choreographer.FrameCallback {
    public final MarqueeScroller scroller;

    public GroupRefreshFrameCallback(MarqueeScroller marqueeScroller) {
        this.scroller = marqueeScroller;
    }

    @Override
    public final void doFrame(long j) {
        this.scroller.advanceFrame();
    }
}
