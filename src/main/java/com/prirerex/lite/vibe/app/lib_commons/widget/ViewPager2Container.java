/*
 * Splits touch gestures between an inner ViewPager2, taken from this container's children, and an
 * optional outer ViewPager2. When inflation finishes, the container takes its first ViewPager2
 * child and fails if it has none. Each touch passes through dispatchTouchEvent before normal
 * dispatch. A down event records the start point, and move events compare horizontal and vertical
 * travel to switch the outer pager's user input and the parent's intercept flag. Up and cancel
 * turn outer input back on, and every step writes a debug log.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import FieldFormatter.BuilderAppender;

import logfmt.LogFormat;

import app.core4.Logger;

import StringDecoder.StringDecoder;

import app.tostring.ValueAppender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;

/**
 * Пример кастомного контейнера для {@link ViewPager2}, который позволяет управлять жестами.
 * Этот класс отслеживает движения касания и решает, передать ли событие касания дочерней
 * {@link ViewPager2}, или {@link ViewPager2} родителя, в зависимости от направления свайпа.
 */
public final class ViewPager2Container extends FrameLayoutWrapper {
    /**
     * Touch-down coordinates in this view's local pixels, truncated to int; every following move
     * in the gesture is measured against them.
     */
    public int downX;
    public int downY;

    /**
     * Inner pager whose orientation, adapter and current page drive the decisions; onFinishInflate
     * fills it, and the setter can replace it.
     */
    public ViewPager2 viewPager2;

    /**
     * Outer pager whose user input is toggled; it stays null unless the setter is called, and
     * while null every setUserInputEnabled call below is skipped.
     */
    public ViewPager2 parentViewPager;

    public ViewPager2Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Only direct children are searched, and the break keeps the first ViewPager2 found,
        // ignoring any later ones.
        int childCount = getChildCount();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ViewPager2) {
                viewPager2 = (ViewPager2) childAt;
                break;
            }
        }
        // The check reads the field, so inflation throws IllegalStateException only when no pager
        // is set at this point.
        if (viewPager2 == null) {
            throw new IllegalStateException(StringDecoder.decode("T fgasiehhiC tielPic 2derngcam   tarVeVtosonwo ourt a2eeairnowPn"));
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // This uses getAction() rather than the masked action, so events carrying a pointer index
        // in their upper bits match no case and reach default.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                StringBuilder downLog = new StringBuilder();
                downLog.append(StringDecoder.decode("AOt_rD= OCatXINWTsN"));
                BuilderAppender.appendNumber(downLog, downX, ",saYtt=r");
                BuilderAppender.appendNumber(downLog, downY, " noCu=ettmi");
                // Stays null when there is no inner pager or adapter, so the log shows null rather
                // than a count.
                Integer adapterItemCount = null;
                if (viewPager2 != null && viewPager2.getAdapter() != null) {
                    adapterItemCount = viewPager2.getAdapter().getItemCount();
                }
                ValueAppender.appendValue(downLog, adapterItemCount, " i=eaatrrepnPwegV");
                Logger.ErrorLogger.debug(StringDecoder.decode("VrngieroPiatewC2ena"), downLog.append(parentViewPager).toString());
                // Outer input stays on only if the inner pager is missing, has no adapter or has
                // zero items; with a 5-item inner pager, outer paging is off from the down event
                // onward.
                if (parentViewPager != null) {
                    //默认情况下 ViewPager2嵌套不支持同方向滑动???
                    parentViewPager.setUserInputEnabled(viewPager2 == null || viewPager2.getAdapter() == null || viewPager2.getAdapter().getItemCount() <= 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int currX = (int) ev.getX();
                int currY = (int) ev.getY();

                // Travel is absolute distance from the down point: down at (100,200) and now at
                // (130,210) gives diffX 30 and diffY 10, so the gesture counts as horizontal.
                int diffX = Math.abs(currX - downX);
                int diffY = Math.abs(currY - downY);

                StringBuilder moveLog = new StringBuilder();
                LogFormat.appendLabeled("AO=VTd_IXsCN EOiM", moveLog, diffX, ",iYd=s", diffY);
                moveLog.append(StringDecoder.decode(",saXtt=r"));
                BuilderAppender.appendNumber(moveLog, downX, ",saYtt=r");
                LogFormat.appendAndLog(moveLog.append(downY).append(StringDecoder.decode(",nXe=d")).append(currX).append(StringDecoder.decode(",nYe=d")), currY, Logger.ErrorLogger, StringDecoder.decode("VrngieroPiatewC2ena"));
                // For a vertical inner pager, a mostly vertical drag keeps outer input off in both
                // branches, and a mostly horizontal one turns it on; equal travel changes nothing.
                if (viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL && viewPager2.getAdapter() != null) {
                    // In this branch currentItem and itemCount only feed the debug messages.
                    int currentItem = viewPager2 != null ? viewPager2.getCurrentItem() : 0;
                    int itemCount = viewPager2 != null ? (viewPager2.getAdapter() != null ? viewPager2.getAdapter().getItemCount() : 0) : 0;
                    if (diffY > diffX) {
                        //当前滑动view1 item的第一个，该向下滑动
                        if (currentItem == 0 && (currY - downY) > 0) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                            Logger.ErrorLogger.debug(StringDecoder.decode("VrngieroPiatewC2ena"), StringDecoder.decode("oaMet1A cVncrevnioitol"));
                        } else {
                            //不是第一个，则该事件交给自己处理
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                            Logger.ErrorLogger.debug(StringDecoder.decode("VrngieroPiatewC2ena"), new StringBuilder().append(StringDecoder.decode("oaMaconc2iet A=ntrelo  iVv")).append(currY - downY).append(StringDecoder.decode(",Ircme=rtnute")).append(currentItem).append(StringDecoder.decode("--")).append(itemCount - 1).toString());
                        }
                    } else if (diffX > diffY) {
                        if (parentViewPager != null) {
                            parentViewPager.setUserInputEnabled(true);
                        }
                        Logger.ErrorLogger.debug(StringDecoder.decode("VrngieroPiatewC2ena"), StringDecoder.decode("oaMet3A cVncrevnioitol"));
                    }
                } else if (viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL && viewPager2.getAdapter() != null) {

                    // For a horizontal inner pager, dragging right on the first page keeps outer
                    // input off. Dragging left on the last page turns it on and lets the parent
                    // intercept again. Any other horizontal drag asks the parent not to intercept.
                    if (diffX > diffY) {
                        int currentItem = viewPager2 != null ? viewPager2.getCurrentItem() : 0;
                        int itemCount = viewPager2 != null ? (viewPager2.getAdapter() != null ? viewPager2.getAdapter().getItemCount() : 0) : 0;
                        if (currentItem == 0 && (currX - downX) > 0) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(false);
                            }
                        } else if (currentItem == itemCount - 1 && (currX - downX) < 0) {
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(true);
                            }
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            //恢复item1手势交给自己处理
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (diffY > diffX) {   //竖直方向滑动时，认为当前是在划列表，设置父类view不可滑动
                        // A mostly vertical drag over a horizontal inner pager turns outer input
                        // off.
                        if (parentViewPager != null) {
                            parentViewPager.setUserInputEnabled(false);
                        }
                    }
                }
                break;
            // Up and cancel turn outer input back on so the next gesture starts from that state
            // until its down event decides again; control then falls into default's break.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.ErrorLogger.debug(StringDecoder.decode("VrngieroPiatewC2ena"), StringDecoder.decode("APIEUOCrA__NCoLT OI CCNATN"));

                if (parentViewPager != null) {
                    parentViewPager.setUserInputEnabled(true);
                }
            default:
                break;
        }
        // Every event still reaches normal dispatch, and the result comes from the superclass, so
        // the switch above only changes flags.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Logs the action code and leaves handling to the superclass.
        Logger.ErrorLogger.debug(StringDecoder.decode("VrngieroPiatewC2ena"), StringDecoder.decode("oviccutE= eoThtnonna") + event.getAction());
        return super.onTouchEvent(event);
    }

    public final ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Replacing the pager does not repeat the child search; with null, down events turn outer
     * input on and moves skip every branch.
     */
    public final void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    public final ViewPager2 getParentViewPager() {
        return parentViewPager;
    }

    /**
     * Must be called for any outer-pager switching to happen.
     */
    public final void setParentViewPager(ViewPager2 parentViewPager) {
        this.parentViewPager = parentViewPager;
    }
}
