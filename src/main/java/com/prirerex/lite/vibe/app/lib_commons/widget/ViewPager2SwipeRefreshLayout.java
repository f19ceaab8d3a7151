/*
 * A SwipeRefreshLayout that decides per gesture whether its parent may intercept touches. Mostly
 * horizontal moves let the parent intercept, while the first move that is not mostly horizontal
 * locks interception off for the rest of the gesture. Up or cancel lifts the lock, and every event
 * still goes to the normal dispatch.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ViewPager2SwipeRefreshLayout extends SwipeRefreshLayout {
    public int downX;
    public int downY;
    /**
     * Set by the first move that is not mostly horizontal; after that, later horizontal moves in
     * the same gesture no longer release the parent.
     */
    public boolean disallowIntercept;

    public ViewPager2SwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currX = (int) ev.getX();
                int currY = (int) ev.getY();

                int diffX = Math.abs(currX - downX);
                int diffY = Math.abs(currY - downY);
                // Example: diffX 30 and diffY 10 release the parent unless it is locked, while 10
                // and 10 count as vertical and lock it.
                if (diffX > diffY) {
                    if (!this.disallowIntercept) {
                        //如果是，则让父 ViewPager2 拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    this.disallowIntercept = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Both the parent flag and the lock are cleared so the next gesture starts
                // unlocked.
                getParent().requestDisallowInterceptTouchEvent(false);
                this.disallowIntercept = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
