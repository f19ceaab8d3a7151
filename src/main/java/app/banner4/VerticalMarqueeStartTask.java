/*
 * Starts the VerticalMarqueeView's scrollAnimator when run; the field is read at run time, and a
 * null animator is skipped without error.
 */
package app.banner4;

import android.animation.ValueAnimator;

import com.prirerex.lite.vibe.app.live.view.VerticalMarqueeView;

public final class VerticalMarqueeStartTask implements Runnable {
    public final VerticalMarqueeView marquee;
    public VerticalMarqueeStartTask(VerticalMarqueeView marquee) { this.marquee = marquee; }
    @Override
    public final void run() {
        ValueAnimator scrollAnimator = marquee.scrollAnimator;
        if (scrollAnimator != null) {
            scrollAnimator.start();
        }
    }
}
