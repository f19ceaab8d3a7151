/*
 * Choreographer frame callback that starts a MarqueeScroller by setting state 3, recording a
 * baseline time and advancing one frame.
 */
package app.widget;

import android.view.Choreographer;

public final class GroupStartFrameCallback implements Choreographer.FrameCallback {
    public final MarqueeScroller scroller;

    public GroupStartFrameCallback(MarqueeScroller marqueeScroller) {
        this.scroller = marqueeScroller;
    }

    @Override
    public final void doFrame(long j) {
        this.scroller.state = 3;
        // The baseline comes from the scroller's readFrameTime, not from the frame time
        // Choreographer passes in.
        this.scroller.lastFrameTime = this.scroller.readFrameTime();
        this.scroller.advanceFrame();
    }
}
