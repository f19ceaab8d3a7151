/*
 * Singleton that forwards to BackEvent's constructor and getters unchanged; BackEventCompat reads
 * events through the shared instance.
 */
package app.dispatch2;

import android.window.BackEvent;

public final class BackEventMapper {
    public static final BackEventMapper instance = new BackEventMapper();

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    /**
     * Arguments follow BackEvent's constructor order: touch x, touch y, progress, swipe edge.
     */
    public final BackEvent createBackEvent(float f, float f2, float f3, int i) {
        return new BackEvent(f, f2, f3, i);
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
