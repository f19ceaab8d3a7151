package app.ui14;

import android.view.MotionEvent;
import android.view.View;

/**
 * An [OnTouchListener] which consumes ACTION_OUTSIDE touch events and passes the others to the view.
 */
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Outside touches are consumed here. Any other event returns the view's own onTouchEvent
        // result.
        return (event != null && event.getAction() == MotionEvent.ACTION_OUTSIDE)
                || (view != null && view.onTouchEvent(event));
    }
}
