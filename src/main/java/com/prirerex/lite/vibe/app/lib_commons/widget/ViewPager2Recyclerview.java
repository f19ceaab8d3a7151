/*
 * A RecyclerView that, once attached, collects its ViewPager2 ancestors whose input is on and
 * switches their swiping per gesture. On ACTION_DOWN every collected pager is disabled. Each move
 * enables them when it is mostly horizontal and disables them otherwise, and up or cancel enables
 * them again. The move logic needs a LinearLayoutManager; with any other layout manager, moves go
 * straight to the normal dispatch and the pagers keep their state from the down event.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import app.core4.Logger;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class ViewPager2Recyclerview extends RecyclerView {

    /**
     * The down point, truncated to int; each move is measured against it.
     */
    public int downX;
    public int downY;

    /**
     * Holds only ViewPager2 instances filled in onAttachedToWindow; it is null before the first
     * attach, and every loop skips it then.
     */
    public ArrayList viewPagers;

    public ViewPager2Recyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                // Disabling all pagers at touch down lets the list own the gesture until a move
                // shows it is horizontal.
                if (viewPagers != null) {

                    //设置不滑动
                    for (ViewPager2 viewPager : (ArrayList<ViewPager2>) viewPagers) {

                        viewPager.setUserInputEnabled(false);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int currX = (int) ev.getX();
                int currY = (int) ev.getY();
                int diffX = Math.abs(currX - downX);
                int diffY = Math.abs(currY - downY);

                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                // Subclasses of LinearLayoutManager pass this check too; anything else returns
                // early.
                LinearLayoutManager linear = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linear == null) {
                    return super.dispatchTouchEvent(ev);
                }

                // Positions are of fully visible items, and RecyclerView.NO_POSITION (-1) is
                // returned when none is fully visible.
                int lastVisibleItemPosition = linear.findLastCompletelyVisibleItemPosition();
                int firstVisibleItemPosition = linear.findFirstCompletelyVisibleItemPosition();
                int itemCount = linear.getItemCount();

                // Example: diffX 30 and diffY 5 count as horizontal, and all three inner branches
                // then enable every pager, whether at the last item swiping left, the first item
                // swiping right or neither.
                if (diffX > diffY) {
                    if (lastVisibleItemPosition == itemCount - 1 && (downX > currX)) {
                        if (viewPagers != null) {
                        for (ViewPager2 viewPager : (ArrayList<ViewPager2>) viewPagers) {

                            viewPager.setUserInputEnabled(true);
                        }
                        }
                    } else if (firstVisibleItemPosition == 0 && (downX < currX)) {
                        if (viewPagers != null) {
                        for (ViewPager2 viewPager : (ArrayList<ViewPager2>) viewPagers) {

                            viewPager.setUserInputEnabled(true);
                        }
                        }
                    } else {

                        if (viewPagers != null) {
                        for (ViewPager2 viewPager : (ArrayList<ViewPager2>) viewPagers) {
                            viewPager.setUserInputEnabled(true);
                        }
                        }
                    }
                } else {
                    if (viewPagers != null) {
                    for (ViewPager2 viewPager : (ArrayList<ViewPager2>) viewPagers) {
                        viewPager.setUserInputEnabled(false);
                    }
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Re-enabling at gesture end leaves the pagers usable for touches that start
                // outside this list.
                if (viewPagers != null) {
                    for (ViewPager2 viewPager : (ArrayList<ViewPager2>) viewPagers) {
                        viewPager.setUserInputEnabled(true);
                    }
                }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 查找所有的 ViewPager2 控件
        ArrayList<ViewPager2> arrayList = new ArrayList<>();
        ViewParent v = this.getParent();

        {
            View vv = v instanceof View ? (View) v : null;
            while (vv != null) {
                Object a = vv;
                if (a instanceof ViewPager2) {

                    arrayList.add((ViewPager2) a);
                }

                {
                    ViewParent vvv = vv.getParent();
                    vv = vvv instanceof View ? (View) vvv : null;
                }
            }
        }


        ArrayList<ViewPager2> enabledPagers = new ArrayList<>();

        for (ViewPager2 pager : arrayList) {
            // Only pagers with input already enabled at attach are kept, so a pager disabled at
            // that moment is never switched on by this list.
            if (pager.isUserInputEnabled()) {
                enabledPagers.add(pager);
            }
        }
        // Replaced on every attach, so moving the list under a new parent picks up the new
        // ancestors.
        viewPagers = enabledPagers;

        Logger.ErrorLogger.debug(StringDecoder.decode("VrewcwReeelePivigcyar2"), StringDecoder.decode("peitrnLi=gwerVatsPae") + viewPagers);
    }

}
