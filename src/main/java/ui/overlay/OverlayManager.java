/*
 * Process-wide holder reached through getInstance, which creates the instance lazily with
 * double-checked locking on a volatile field. attachTo ignores a null activity, looks up the
 * window's content view as a FrameLayout, and prints any exception, such as a ClassCastException
 * when that view is another layout.
 */
package ui.overlay;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

public final class OverlayManager {

    public OverlayManager() {
        // The layout parameters are built but not kept.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        // Margins are raw pixels, 13 on the left and 500 at the bottom; top and right stay at 0.
        layoutParams.setMargins(13, layoutParams.topMargin, layoutParams.rightMargin, 500);
    }

    public final void attachTo(Activity act) {

        if (null == act) {
            return;
        }

        try {
            final FrameLayout parent = (FrameLayout) act.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public volatile static OverlayManager instance;

    public final static OverlayManager getInstance() {

        final OverlayManager local = instance;

        if (null != local) {
            return local;
        }

        synchronized (OverlayManager.class) {

            // Rechecked under the class lock, so two racing callers still create only one
            // instance.
            if (null == instance) {
                instance = new OverlayManager();
            }

            return instance;
        }
    }
}
