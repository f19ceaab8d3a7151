/*
 * Turns a fling on a WheelView into a scroll animation. onFling replaces any running scroll task
 * with a FlingTask that runs every 5 ms on the wheel's executor, driven by the vertical velocity.
 */
package ui.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.wheelpicker.FlingTask;

import com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        WheelView wheelView = this.wheelView;
        wheelView.cancelFuture();
        // The future is stored on the wheel so the next cancelFuture can stop this task; returning
        // true marks the fling as consumed.
        wheelView.future = wheelView.executor.scheduleWithFixedDelay(new FlingTask(wheelView, f2), 0L, 5L, TimeUnit.MILLISECONDS);
        return true;
    }
}
