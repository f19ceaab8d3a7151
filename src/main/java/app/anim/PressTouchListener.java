/*
 * Turns raw touch actions into the controller's animations and delayed long-press messages, and on
 * release decides whether to report a tap.
 */
package app.anim;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class PressTouchListener implements View.OnTouchListener {
    public final PressScaleController controller;

    public PressTouchListener(PressScaleController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        PressScaleController controller = this.controller;
        ObjectAnimator releaseAnimator = controller.releaseAnimator;
        boolean consumed = true;
        ObjectAnimator pressAnimator = controller.pressAnimator;
        // Action 0 is a down event. The restore animation is cancelled before the press animation
        // starts, and message 1 is queued for the first long-press report.
        if (action == 0) {
            releaseAnimator.cancel();
            pressAnimator.start();

            long pressDelayMs = controller.pressDelayMs;
            controller.handler.sendEmptyMessageDelayed(1, pressDelayMs);
        } else if (action != 1 && action != 3) {
            consumed = false;
        } else {
            pressAnimator.cancel();
            releaseAnimator.start();

            Handler handler = controller.handler;
            handler.removeMessages(1);
            handler.removeMessages(2);

            // Only an up that came before any long-press tick reports false; a cancel, or an up
            // after ticks, reports nothing.
            if (event.getAction() == 1 && !controller.pressed) {
                controller.callback.invoke(Boolean.FALSE);
            }
            controller.pressed = false;
        }
        return consumed;
    }
}
