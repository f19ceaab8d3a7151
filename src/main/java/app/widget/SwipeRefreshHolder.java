/*
 * Pairs a SwipeRefreshLayout with a NestedScrollView and installs a touch listener on the scroll
 * view that shares this holder's state.
 */
package app.widget;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshHolder {

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Y of the latest down event, stored by SwipeRefreshTouchListener and used to tell which way a
     * drag moves.
     */
    public float downY;

    public final NestedScrollView scrollView;

    public SwipeRefreshHolder(SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = nestedScrollView;
        this.scrollView.setOnTouchListener(new SwipeRefreshTouchListener(this));
    }
}
