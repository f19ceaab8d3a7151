/*
 * Gives a view press feedback. Touch-down plays the press animation and, after pressDelayMs,
 * starts reporting a long press through the callback, repeating every holdDelayMs while the touch
 * is held; release plays the restore animation. The controller holds the shared state that both
 * PressTouchListener and DelayHandler read and write: the pressed flag, the delays, the handler
 * and both animators. The constructor installs that listener on the view itself. The callback
 * receives true for each long-press tick and false for a plain tap.
 */
package app.anim;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

public final class PressScaleController {
    public final View view;
    public final Function1<Boolean, Unit> callback;
    public long pressDelayMs;
    public long holdDelayMs;
    /**
     * Set true when the first delayed message fires; the touch listener reads it on release to
     * tell a tap from a long press, then clears it for the next gesture.
     */
    public boolean pressed;
    public final DelayHandler handler;
    public final ObjectAnimator pressAnimator;
    public final ObjectAnimator releaseAnimator;

    // Handler 用弱引用避免持有外部类导致内存泄漏
    public static final class DelayHandler extends Handler {
        public final WeakReference<PressScaleController> owner;
        public DelayHandler(PressScaleController controller) {
            // Bound to the main looper, so handleMessage and the callback run on the UI thread
            // whatever thread built the controller.
            super(Looper.getMainLooper());
            this.owner = new WeakReference<>(controller);
        }
        @Override
        public final void handleMessage(Message msg) {
            PressScaleController controller = this.owner.get();
            // If the controller has been garbage-collected, the pending message is dropped.
            if (controller == null) {
                return;
            }
            int what = msg.what;
            Function1<Boolean, Unit> callback = controller.callback;
            if (what != 1) {
                if (what != 2) {
                    return;
                }
                controller.pressed = true;
                callback.invoke(Boolean.TRUE);
                long holdMs = controller.holdDelayMs;
                // Re-posting message 2 from its own handling makes a self-repeating tick that
                // stops only when the touch listener removes messages 1 and 2. With the defaults,
                // ticks come 500, 800, 1100 ms after touch-down.
                controller.handler.sendEmptyMessageDelayed(2, holdMs);
                return;
            }
            controller.pressed = true;
            callback.invoke(Boolean.TRUE);
            long holdMs = controller.holdDelayMs;
            controller.handler.sendEmptyMessageDelayed(2, holdMs);
        }
    }

    public PressScaleController(View view, PressCallback callback) {
        this.view = view;
        this.callback = callback;
        // Defaults are a first report at 500 ms, then one every 300 ms; both fields are public and
        // mutable and are read at touch time.
        this.pressDelayMs = 500L;
        this.holdDelayMs = 300L;
        this.handler = new DelayHandler(this);

        // 按下：缩小至 0.8 倍
        PropertyValuesHolder scaleXPressed = PropertyValuesHolder.ofFloat(StringDecoder.decode("saecXl"), 0.8f);
        PropertyValuesHolder scaleYPressed = PropertyValuesHolder.ofFloat(StringDecoder.decode("saecYl"), 0.8f);
        ObjectAnimator pressAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXPressed, scaleYPressed);
        // Press and release animations both last 71 ms.
        pressAnimator.setDuration(71L);
        this.pressAnimator = pressAnimator;

        // 释放：恢复至原始大小
        PropertyValuesHolder scaleXRestored = PropertyValuesHolder.ofFloat(StringDecoder.decode("saecXl"), 1.0f);
        PropertyValuesHolder scaleYRestored = PropertyValuesHolder.ofFloat(StringDecoder.decode("saecYl"), 1.0f);
        ObjectAnimator releaseAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXRestored, scaleYRestored);
        releaseAnimator.setDuration(71L);
        this.releaseAnimator = releaseAnimator;

        // setOnTouchListener replaces any touch listener the view already had.
        view.setOnTouchListener(new PressTouchListener(this));
    }
}
