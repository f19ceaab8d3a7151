/*
 * A frame layout that takes a vertical drag away from its children and hands it to its own touch
 * listener. dispatchTouchEvent sees each event first: on down it records the start Y, checks the
 * excluded views and forwards the down to the listener; on move it sets the drag flag once the
 * slop is passed; on up or cancel it resets. onInterceptTouchEvent reads that state with the
 * static touch flags of BaseWebView and FadeRecyclerView.
 */
package com.prirerex.lite.vibe.app.live.view;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core4.ActivityTracker;
import app.core4.Logger;
import app.keyboard.KeyboardDetector;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.prirerex.lite.vibe.app.lib_commons.widget.FadeRecyclerView;

public final class TouchFrameLayout extends FrameLayoutWrapper {
    /**
     * Set on a move whose vertical distance from the down passes touchSlop, and cleared on up or
     * cancel.
     */
    public boolean isDragging;

    public float lastTouchY;

    public final int touchSlop;

    /**
     * True unless the down landed inside the first visible excluded view; it starts true and is
     * set back to true at the end of each gesture.
     */
    public boolean touchOutsideView;

    public Function1<? super MotionEvent, Unit> touchListener;

    public final Integer[] excludedViewIds;

    public TouchFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean z = true;
        // Action 0 is a down, the start of a gesture.
        if (motionEvent.getAction() == 0) {
            // The first visible excluded view decides whether the touch started outside of it
            Integer[] numArr = this.excludedViewIds;
            int length = numArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                int intValue = numArr[i2].intValue();
                View findViewById = findViewById(intValue);
                if (findViewById != null) {
                    int visibility = findViewById.getVisibility();
                    // 8 is GONE and 4 is INVISIBLE, so a hidden view is skipped and the next id is
                    // tried.
                    if (visibility != 8 && visibility != 4) {
                        this.touchOutsideView = true;
                        Rect rect = new Rect();
                        findViewById.getGlobalVisibleRect(rect);
                        if (rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            z = false;
                        }
                        this.touchOutsideView = z;
                        break;
                    }
                }
                i2++;
            }
            this.lastTouchY = motionEvent.getRawY();
            Function1<? super MotionEvent, Unit> function1 = this.touchListener;
            if (function1 != null) {
                function1.invoke(motionEvent);
            }
        } else {
            int action = motionEvent.getAction();
            // On up or cancel (3), the drag state and the shared static touch flags are reset so
            // the next gesture starts clean.
            if (action == 1 || action == 6 || action == 3) {
                this.isDragging = false;
                this.touchOutsideView = true;
                BaseWebView.isTouching = false;
                FadeRecyclerView.touchActive = false;
            } else if (action == 2) {
                // With the down at raw Y 500, a move to 620 gives 120, which is over the slop of
                // 100, so dragging starts; a move to 560 gives 60 and does not.
                if (Math.abs(motionEvent.getRawY() - this.lastTouchY) > this.touchSlop) {
                    this.isDragging = true;
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // All four flags must agree, and a current activity with the keyboard hidden is needed
        // too; returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        if (this.isDragging && !FadeRecyclerView.touchActive && !BaseWebView.isTouching && this.touchOutsideView) {
            Activity activity = ActivityTracker.currentActivity;
            if (activity != null) {
                if (!KeyboardDetector.isKeyboardVisible(activity)) {
                    Logger.ErrorLogger.d(StringDecoder.decode("TmoLhuaareocuyFt"), StringDecoder.decode("dTnscrh ctuiehtaoveuEpt"));
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Claiming the down keeps the gesture's later events coming here. The down already went to
        // the listener in dispatchTouchEvent, so it is not sent a second time.
        if (motionEvent.getAction() == 0) {
            return true;
        }
        Function1<? super MotionEvent, Unit> function1 = this.touchListener;
        if (function1 != null) {
            function1.invoke(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setTouchListener(Function1<? super MotionEvent, Unit> function1) {
        this.touchListener = function1;
    }

    public TouchFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // It is compared against raw screen coordinates, so this is 100 pixels whatever the screen
        // density.
        this.touchSlop = 100;
        this.touchOutsideView = true;
        this.excludedViewIds = new Integer[]{R.id.o0r, R.id.o0w, R.id.dnk, R.id.owx, R.id.otq};
    }
}
