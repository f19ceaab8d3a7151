/*
 * Reports visible RecyclerView items to an ItemVisibilityTracker once scrolling comes to rest, not
 * on each scroll step.
 */
package app.core4;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final ItemVisibilityTracker scrollCallback;

    public ScrollStateListener(ItemVisibilityTracker scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            scrollCallback.reportVisibleItems(view);
        }
    }

    /**
     * Scroll deltas are ignored; only the idle state triggers a report.
     */
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
    }
}
