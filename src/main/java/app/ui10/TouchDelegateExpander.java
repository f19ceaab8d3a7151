/*
 * Runnable that widens the hit rectangle of target by padding on each side and installs it on
 * parentView as a touch delegate that forwards to delegateView.
 */
package app.ui10;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

/**
 * Enlarges the touch area of the target by the padding on every side.
 */
public final class TouchDelegateExpander implements Runnable {

    public final View target;
    public final int padding;
    public final View parentView;
    public final View delegateView;

    public TouchDelegateExpander(ImageView target, int padding, View parentView, ImageView delegateView) {
        this.target = target;
        this.padding = padding;
        this.parentView = parentView;
        this.delegateView = delegateView;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        // getHitRect reads the current layout in the parent's coordinates, so this must run after
        // layout with target a child of parentView; padding 20 turns (100,100,200,200) into
        // (80,80,220,220).
        target.getHitRect(rect);
        rect.left -= padding;
        rect.top -= padding;
        rect.right += padding;
        rect.bottom += padding;
        TouchDelegate delegate = new TouchDelegate(rect, delegateView);
        parentView.setTouchDelegate(delegate);
    }
}
