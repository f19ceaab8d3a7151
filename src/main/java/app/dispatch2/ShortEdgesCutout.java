/*
 * Sets the passed window params' cutout mode to 1, Android's
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
 */
package app.dispatch2;

import android.view.WindowManager;

public final class ShortEdgesCutout {
    public static void applyShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
