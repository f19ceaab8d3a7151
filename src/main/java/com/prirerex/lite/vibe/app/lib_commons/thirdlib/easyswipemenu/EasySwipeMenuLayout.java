package com.prirerex.lite.vibe.app.lib_commons.thirdlib.easyswipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import app.swipemenu.SwipeState;

/**
 * A list row whose first child is the content and whose second child, if any, is a menu on its
 * right, shown by swiping the row to the left. Only one row is open at a time: the open row (Ui),
 * its state (XT) and the row that last settled (getViewCache(), whose Scroller WF moves it) are
 * kept statically so that a list can close it (ConversationAdapter.closeOpenMenu).
 */
public class EasySwipeMenuLayout extends FrameLayout {
    /** The row whose menu is open, or null. */
    public static EasySwipeMenuLayout Ui;
    /** The open row's state, or null. */
    public static SwipeState XT;
    private static EasySwipeMenuLayout viewCache;

    /** Scrolls this row open or closed. */
    public final Scroller WF;
    private boolean canLeftSwipe = true;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        WF = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static EasySwipeMenuLayout getViewCache() {
        return viewCache;
    }

    /** Whether swiping left opens the menu. */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() != 0) {
            scrollTo(0, 0);
        }
    }

    private int menuWidth() {
        View menu = getChildCount() > 1 ? getChildAt(1) : null;
        return menu != null ? menu.getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            // the menu sits just right of the content
            View menu = getChildAt(1);
            int w = right - left;
            menu.layout(w, 0, w + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canLeftSwipe || menuWidth() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int max = menuWidth();
        if (!canLeftSwipe || max == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = getScrollX() + (int) (lastX - ev.getRawX());
                scrollTo(Math.max(0, Math.min(max, x)), 0);
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(getScrollX() > max / 2);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void settle(boolean open) {
        int target = open ? menuWidth() : 0;
        WF.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        viewCache = this;
        if (open) {
            if (Ui != null && Ui != this) {
                Ui.scrollTo(0, 0);
            }
            Ui = this;
            XT = SwipeState.RIGHTOPEN;
        } else if (Ui == this) {
            Ui = null;
            XT = SwipeState.CLOSE;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (WF.computeScrollOffset()) {
            scrollTo(WF.getCurrX(), WF.getCurrY());
            invalidate();
        }
    }
}
