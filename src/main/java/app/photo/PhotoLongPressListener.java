/*
 * Turns a gesture detector's long press into a call to the OnLongClickListener held in the
 * attacher's Q7 field, passing the view returned by the attacher's p1(). Nothing happens when Q7
 * is null.
 */
package app.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import uk.co.senab.photoview.e2;

public final class PhotoLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final e2 attacher;

    public PhotoLongPressListener(e2 e2) {
        this.attacher = e2;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        e2 e2Var = this.attacher;
        View.OnLongClickListener onLongClickListener = e2Var.Q7;
        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(e2Var.p1());
        }
    }
}
