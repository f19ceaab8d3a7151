/*
 * Watches raw touch actions on the holder's scroll view and switches the holder's
 * SwipeRefreshLayout on or off, using the down position stored in the holder.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/* Allows pull-to-refresh only while the scroll view is at its top and the finger moves down. */
public final class SwipeRefreshTouchListener implements View.OnTouchListener {
    public final SwipeRefreshHolder holder;

    public SwipeRefreshTouchListener(SwipeRefreshHolder swipeRefreshHolder) {
        this.holder = swipeRefreshHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeRefreshLayout swipeRefreshLayout = this.holder.swipeRefreshLayout;
        switch (motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN: remember where the finger landed and re-enable refresh for
            // the new gesture.
            case 0:
                this.holder.downY = motionEvent.getY();
                swipeRefreshLayout.setEnabled(true);
                break;
            // Action 2 is ACTION_MOVE. Example: down at y 100 and move to 130 with scrollY 0 gives
            // +30, so refresh stays on; a move to 80 gives -20 and turns it off.
            case 2:
                float y = motionEvent.getY() - this.holder.downY;
                boolean z = this.holder.scrollView.getScrollY() == 0 && y > 0.0f;
                swipeRefreshLayout.setEnabled(z);
                break;
        }
        // Returning false leaves every event to the scroll view's own handling.
        return false;
    }
}
