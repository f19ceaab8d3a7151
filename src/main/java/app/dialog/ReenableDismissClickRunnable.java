package app.dialog;

import android.view.View;

/**
 * Runnable that re-enables a motion target after 600ms timeout expired
 */
public final class ReenableDismissClickRunnable implements Runnable {
    public final View motionTarget;

    public ReenableDismissClickRunnable(View motionTarget) {
        this.motionTarget = motionTarget;
    }

    @Override
    public final void run() {
        // Undoes the setClickable(false) from onClick once the posted delay has passed.
        motionTarget.setClickable(true);
    }
}
