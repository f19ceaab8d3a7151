/*
 * Scroller whose instant flag turns every startScroll into a zero-duration scroll, so the position
 * jumps straight to the target; otherwise the requested duration is used.
 */
package picker.folder;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class InstantScroller extends Scroller {

    /**
     * One shared interpolator instance, which holds no state.
     */
    public static final QuinticInterpolator INTERPOLATOR = new QuinticInterpolator();

    public boolean instant;

    public InstantScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (instant) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
